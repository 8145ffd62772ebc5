package com.bradano.httpapi.http;

import java.util.Map;

/**
 * The constant parameters every shop API request carries beside its own. The request builders put
 * them into their map after their own keys, just before the map goes into the RequestBean; a call
 * that takes no other constant (actLogin) puts only App_key under "api_key" itself.
 */
public class ContactUtil {

    public static final String App_key = "YOUR_API_KEY";

    public static void putConstantParams(Map<String, String> map) {
        map.put("api_key", App_key);
    }
}
