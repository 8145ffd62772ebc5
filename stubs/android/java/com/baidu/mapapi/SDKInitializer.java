// Stand-in for the Baidu map SDK (not served, native): records the application context the SDK is
// initialised with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
    }
}
