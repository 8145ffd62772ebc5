package com.bradano.httpapi.http;

import android.util.Log;

import java.util.Map;

/**
 * The request log of HttpUtil and StringRequest: URLs, parameter maps, JSON answers and errors go
 * to logcat under one tag.
 */
public class HttpLog {

    private static final String TAG = "HttpLog";

    public static void Log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logResult(String msg) {
        Log.d(TAG, msg);
    }

    public static void logResponse(String msg) {
        Log.d(TAG, msg);
    }

    public static void logJson(String json) {
        Log.d(TAG, "json:" + json);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void LogMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("params:");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append('\n').append(entry.getKey()).append('=').append(entry.getValue());
        }
        Log.d(TAG, sb.toString());
    }
}
