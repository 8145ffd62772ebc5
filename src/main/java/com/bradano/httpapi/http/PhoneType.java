/*
 * Maps Build.MANUFACTURER to a lowercase name; only the exact, case-sensitive strings Xiaomi,
 * vivo, OPPO and HUAWEI match, and anything else, such as "samsung", returns "others".
 */
package com.bradano.httpapi.http;

import android.os.Build;

/**
 * 判断当前手机厂商
 */

public class PhoneType {
    public static String getPhoneType(){

        String Type="";
       switch (Build.MANUFACTURER) {
            case "Xiaomi":
                Type="xiaomi";
                break;
           case "vivo":
               Type="vivo";
               break;
           case "OPPO":
               Type="oppo";
               break;
           case "HUAWEI":
               Type="huawei";
               break;
           default:
               Type="others";
       }
       return Type;

    }
}
