package com.vise.xsnow.http;

import java.util.*;

/** Stand-in for XSnow's http entry point (not served). */
public class ViseHttp {
    private static final Set<Object> canceledTags = Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static <R> R BASE(R request) {
        return request;
    }

    /**
     * Only records the tag; the library instead disposes the tag's running call.
     */
    public static void cancelTag(Object tag) {
        canceledTags.add(tag);
    }

    public static boolean isCanceled(Object tag) {
        return tag != null && canceledTags.contains(tag);
    }
}
