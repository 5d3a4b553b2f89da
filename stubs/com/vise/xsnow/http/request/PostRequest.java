package com.vise.xsnow.http.request;

import android.net.Uri;
import android.os.*;

import com.google.gson.*;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Stand-in for XSnow's POST request (not served): POSTs a form to the base URL plus the path on a
 * background thread and calls back on the main thread.
 */
public class PostRequest {
    private final String path;
    private final StringBuilder form = new StringBuilder();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String path) {
        this.path = path;
    }

    public PostRequest addParam(String name, String value) {
        form.append(form.length() > 0 ? "&" : "").append(Uri.encode(name)).append('=').append(Uri.encode(value));
        return this;
    }

    public PostRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Replies are dropped once ViseHttp.cancelTag(tag) is called. */
    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public <T> void request(ACallback<T> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own daemon thread and a plain HttpURLConnection with no timeouts
        // set, where the library sends through an OkHttp client with its configured timeouts.
        Thread thread = new Thread(() -> {
            Runnable reply;
            try {
                JsonObject body = post();
                int code = body.get("code").getAsInt();
                if (code == 1) {
                    T data = new Gson().fromJson(body.get("data"), type);
                    reply = () -> callback.onSuccess(data);
                } else {
                    reply = () -> callback.onFail(code, body.get("msg").getAsString());
                }
            } catch (Exception e) {
                reply = () -> callback.onFail(-1, String.valueOf(e));
            }
            Runnable deliver = reply;
            main.post(() -> {
                // A canceled tag only suppresses the callback here, since the request has already
                // gone out, while the library stops the call itself.
                if (!ViseHttp.isCanceled(tag)) deliver.run();
            });
        });
        thread.setDaemon(true);
        thread.start();
    }

    private JsonObject post() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ViseHttp.getBaseUrl() + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            headers.forEach(connection::setRequestProperty);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }
}
