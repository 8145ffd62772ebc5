package com.bradano.httpapi.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holder of the application context, set once in Application.onCreate. Kotlin callers reach it as
 * {@code ContextUtils.getInstance.context} or {@code ContextUtils.getInstance.getContext()}; a Java
 * class with a static field and Java getters serves both forms.
 */
public final class ContextUtils {

    public static final ContextUtils getInstance = new ContextUtils();

    private Context context;

    private ContextUtils() {
    }

    /**
     * Null until setContext has run.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Keeps the application context, so no Activity is held.
     */
    public void setContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
