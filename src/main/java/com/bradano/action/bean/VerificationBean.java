/*
 * Parses a verification result from JSON text with Gson: an int ret, a ticket and a randstr
 * string, plus an appid. It uses the same four static parsers as ServiceTimeDay: bare object, bare
 * array, and keyed variants that read the text stored under key in an outer JSON object. Gson sets
 * fields by reflection, so keys absent from the JSON leave ret at 0 and the strings at null.
 */
package com.bradano.action.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationBean {

    private String appid;//应用ID

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    private int ret;
    private String ticket;
    private String randstr;

    public static VerificationBean objectFromData(String str) {

        return new Gson().fromJson(str, VerificationBean.class);
    }

    /**
     * Returns null when str is not a JSON object or lacks key. The JSONException is only printed,
     * and Gson's own parse errors pass through uncaught.
     */
    public static VerificationBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), VerificationBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<VerificationBean> arrayVerificationBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VerificationBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Failure here returns an empty list instead of the null that the keyed object parser returns.
     */
    public static List<VerificationBean> arrayVerificationBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<VerificationBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }
}
