/*
 * Holds one request's URL and parameter map plus an optional listener; the constructor takes only
 * the URL and map, so the listener must be set through its setter.
 */
package com.bradano.httpapi.http;

import java.util.Map;

public class RequestBean {

    private String URL;

    private Map<String, String> maps;
    private IRequestListener iRequestListener;

    public IRequestListener getiRequestListener() {
        return iRequestListener;
    }

    public void setiRequestListener(IRequestListener iRequestListener) {
        this.iRequestListener = iRequestListener;
    }

    public RequestBean(String url, Map<String, String> maps) {
        URL = url;
        this.maps = maps;
    }

    public Map<String, String> getMaps() {
        return maps;
    }

    public void setMaps(Map<String, String> maps) {
        this.maps = maps;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Generic callback: onSuccess gets the raw JSON and a value of type T, onFailure a code with a
     * message, onError an error text.
     */
    public interface IRequestListener<T> {
        void onSuccess(String json, T t);

        void onFailure(int code, String msg);

        void onError(String errinfo);
    }
}
