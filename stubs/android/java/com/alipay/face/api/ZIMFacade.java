// Stand-in for the Alibaba Cloud face verification SDK (vendor AAR, native): a sign-in-like device
// service that does no face check and answers with the code of the setting standin.face.code.
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class ZIMFacade {
    private static Context appContext;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Prepares the service with the application context. */
    public static void install(Context context) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
    }

    /** Describes this device and app as JSON, for the server that issues a certifyId. */
    public static String getMetaInfos(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // An unknown package reports an empty version.
        }
        JSONObject meta = new JSONObject();
        try {
            meta.put("apdidToken", deviceToken(context.getPackageName()));
            meta.put("appName", context.getPackageName());
            meta.put("appVersion", versionName == null ? "" : versionName);
            meta.put("bioMetaInfo", "standin");
            meta.put("deviceModel", Build.MODEL);
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /**
     * Answers through the callback on the main thread. The code comes from the system property
     * standin.face.code (default 1000, passed); before install() or with a blank certifyId it is 1001.
     */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        if (appContext == null) {
            response.code = 1001;
            response.msg = "服务未安装";
        } else if (certifyId == null || certifyId.trim().isEmpty()) {
            response.code = 1001;
            response.msg = "certifyId 为空";
        } else {
            response.code = Integer.parseInt(System.getProperty("standin.face.code", "1000"));
            response.msg = message(response.code);
        }
        response.reason = "Z" + response.code;
        response.deviceToken = deviceToken(context.getPackageName() + ":" + certifyId);
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }

    private static String message(int code) {
        switch (code) {
            case 1000:
                return "认证通过";
            case 1003:
                return "用户取消";
            case 2006:
                return "人脸比对失败";
            default:
                return "认证未完成";
        }
    }

    private static String deviceToken(String seed) {
        return UUID.nameUUIDFromBytes((Build.MODEL + ":" + seed).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
