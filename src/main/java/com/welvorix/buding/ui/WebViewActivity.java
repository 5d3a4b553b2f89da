/*
 * Shows one web page: launchWebView puts the address into the url extra, and onCreate loads it
 * into a WebView built in code and set as the activity's whole content.
 */
package com.welvorix.buding.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.welvorix.buding.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public static void launchWebView(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
