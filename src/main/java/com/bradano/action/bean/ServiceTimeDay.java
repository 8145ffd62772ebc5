/*
 * Turns JSON text into a response object holding an int code, a message and a list of DataBean
 * entries, each with a check flag, a time and a date. Gson fills the fields by reflection, so
 * field names must match the JSON keys. Both classes offer the same four static parsers: one for a
 * bare object, one for a bare array, and two keyed variants. The keyed variants first read str as
 * a JSONObject, then hand the text stored under key to Gson.
 */
package com.bradano.action.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTimeDay {

    private int code;
    private String message;
    private List<DataBean> data;

    /**
     * A null str gives a null result. Malformed JSON makes Gson throw its unchecked
     * JsonSyntaxException, which is not caught here and reaches the caller.
     */
    public static ServiceTimeDay objectFromData(String str) {

        return new Gson().fromJson(str, ServiceTimeDay.class);
    }

    /**
     * An outer str that is not a JSON object, or a missing key, throws JSONException. That
     * exception is printed and a null result is returned. Errors raised by Gson itself are not
     * caught.
     */
    public static ServiceTimeDay objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), ServiceTimeDay.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<ServiceTimeDay> arrayServiceTimeDayFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type past erasure. Without it Gson
        // would build generic map elements instead of ServiceTimeDay objects.
        Type listType = new TypeToken<ArrayList<ServiceTimeDay>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a JSONException this returns a new empty list, not null as the keyed object parser does,
     * so callers must expect different failure values from the two.
     */
    public static List<ServiceTimeDay> arrayServiceTimeDayFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<ServiceTimeDay>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a boxed Boolean, so an entry whose flag was never set reads as null rather than
         * false. Unboxing that null into a boolean would throw.
         */
        private Boolean check;
        private String time;
        private String date;

        public Boolean getCheck() {
            return this.check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
