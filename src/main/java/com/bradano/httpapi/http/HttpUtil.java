/*
 * Singleton client that sends the app's HTTP calls two ways: multipart uploads and plain GETs go
 * straight to a shared OkHttp client with a caller-supplied Callback, while JSON GET/POST calls go
 * through a lazily built Volley queue. Volley callers get parameters signed with an MD5 over a
 * fixed key plus every key/value pair, pass a tag recorded in requestTagsList while the request is
 * pending, and receive results through GetResultListener after StringRequest classifies the
 * response code. Failed Volley GETs fall back to a string stored under the full request URL in the
 * "http" preferences.
 */
package com.bradano.httpapi.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradano.httpapi.R;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtil {

    /**
     * Default Volley tag for requests queued with an empty or null tag.
     */
    public final String TAG = "VolleyPatterns";
    private RequestQueue requestQueue;
    private static HttpUtil instance;


    /**
     * Lazily creates the single instance on first call; every later call returns that same object,
     * so its queue, tag list and OkHttp client are shared app-wide.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }


    /**
     * Tags of Volley requests queued through the tagged addToRequestQueue; each response or error
     * listener removes one occurrence, and cancelPendingRequests removes all occurrences of a tag.
     */
    private List<String> requestTagsList;

    private HttpUtil() {
        requestTagsList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the pending tags.
     */
    public List<String> getRequestTagsList() {
        return requestTagsList;
    }

    /**
     * Builds the signed string as key, then each entry's key and value in the map's iteration
     * order, then key again, and returns its MD5 hex. For {a=1, b=2} iterated in that order the
     * input is key+"a1b2"+key. The order therefore depends on the Map implementation the caller
     * passes, and the server must concatenate the same way.
     */
    public static String Md5_Sign(Map<String, String> maps) {
        String Md5key_API = "YOUR_API_SIGN_KEY";
        StringBuilder sbStr = new StringBuilder();
        sbStr.append(Md5key_API);
        for (Map.Entry<String, String> entry : maps.entrySet()) {

            // Skipping api_sign lets a map that already carries its signature be signed again with
            // the same result, as RequestPost's getParams does.
            if (entry.getKey() == null || entry.getKey().equals("api_sign")) continue;
            sbStr.append(entry.getKey());
            sbStr.append(entry.getValue());
            // Empty values are still signed, as the key alone; they are only logged.
            if (TextUtils.isEmpty(entry.getValue())) {
                HttpLog.logResponse("this  key>>> " + entry.getKey() + " <<<<  is Emity Value");
            }
        }
        sbStr.append(Md5key_API);

        return getMD5String(sbStr.toString());
    }

    /**
     * Returns the 32-character uppercase hex MD5 of s encoded with the platform default charset,
     * or null if hashing throws.
     */
    public static final String getMD5String(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is widened to int with sign extension, so the mask keeps only the high
                // nibble: for byte 0xA3 (-93), -93 >>> 4 & 0xf is 10, giving 'A', and the next
                // line gives '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String result = null;
    private OkHttpClient mOkHttpClient;

    {
        // One OkHttp client per instance; as the class is a singleton, all upload, download and
        // Getquest calls share its connection pool.
        mOkHttpClient = new OkHttpClient();
    }


    /**
     * Holds the most recently built GET URL; each request copies it into a local urlnow right
     * away, so callbacks of overlapping calls keep their own URL.
     */
    static String Url;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    private static HttpShareUtil shareUtil;


    /**
     * Shows a short toast for the error and returns the same text so it can be passed to
     * GetResultListener.Error. NoConnectionError is tested before NetworkError because in Volley
     * it is a subclass and would otherwise match the broader branch. Any other error type, such as
     * a parse error, gets no toast and returns an empty string.
     */
    private static String ShowErrorToast(VolleyError error, Context context) {
        Log.e("response", "错误是++++++++++ +" + error.toString());
        if (error instanceof TimeoutError) {
            Toast.makeText(context, R.string.TimeoutError, Toast.LENGTH_SHORT).show();
            return context.getString(R.string.TimeoutError);
        } else if (error instanceof NoConnectionError) {
            Toast.makeText(context, R.string.NoConnectionError, Toast.LENGTH_SHORT).show();
            return context.getString(R.string.NoConnectionError);
        } else if (error instanceof NetworkError) {
            Toast.makeText(context, R.string.NetworkError, Toast.LENGTH_SHORT).show();
            return context.getString(R.string.NetworkError);
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(context, R.string.AuthFailureError, Toast.LENGTH_SHORT).show();
            return context.getString(R.string.AuthFailureError);
        } else if (error instanceof ServerError) {

            // For a ServerError the HTTP status code from the network response is appended to the
            // localized message.
            Toast.makeText(context, context.getString(R.string.ServerError) + error.networkResponse.statusCode + "，服务器发生错误", Toast.LENGTH_SHORT).show();
            return context.getString(R.string.ServerError) + error.networkResponse.statusCode + "，服务器发生错误";
        }
        return "";
    }


    GetResultListener resultListner;


    /**
     * 图片上传接口
     */
    public void UpLoadPhoto(final String Url, final Map<String, String> maps, Callback callback) {
        HttpLog.logResult("Url:" + Url);
        HttpLog.LogMap(maps);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            // An entry whose key is one of these file field names, or contains "upload_file", is
            // sent as a file part: its value is a local path used as both the file name and the
            // file read, typed image/png. All other entries become plain form fields, and no
            // api_sign is added.
            if (entry.getKey().equals("picture")||entry.getKey().equals("filedata")||entry.getKey().equals("avatar")||
                    entry.getKey().equals("proof_residence")||entry.getKey().equals("location_verification")||entry.getKey().equals("headimg")||entry.getKey().equals("clock_img")||entry.getKey().indexOf("upload_file")!=-1) {
                builder.addFormDataPart(entry.getKey(), entry.getValue(),RequestBody.create(MEDIA_TYPE_PNG, new File(entry.getValue())));
            } else {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        MultipartBody mBody = builder.build();
        Request request = new Request.Builder().url(Url).post(mBody).build();
        // enqueue returns at once; OkHttp invokes the callback on its own background thread, so
        // the callback must switch threads before touching views.
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 图片视频上传接口
     */
    public void UpLoadPhotoVideo(final String Url, final Map<String, String> maps, Callback callback) {
        HttpLog.logResult("Url:" + Url);
        HttpLog.LogMap(maps);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            // The up_file[] value must be a JSON array of local paths; each becomes an indexed
            // file part, so ["/a.jpg","/b.mp4"] yields up_file[0] and up_file[1], both typed
            // image/png.
            if (entry.getKey().equals("up_file[]")) {
                Gson gson = new Gson();
                ArrayList<String> mPhotoList = gson.fromJson(entry.getValue(), new TypeToken<ArrayList<String>>(){}.getType());
                for (int i = 0; i < mPhotoList.size(); i++) {
                    builder.addFormDataPart("up_file[" + i + "]", mPhotoList.get(i), RequestBody.create(MEDIA_TYPE_PNG, new File(mPhotoList.get(i))));
                }
            }else{
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        MultipartBody mBody = builder.build();
        Request request = new Request.Builder().url(Url).post(mBody).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void downLoadPhoto(final String url, final String dirs, Callback callback) {
        // Plain GET with no parameters or signature; reading and saving the body is left entirely
        // to the callback.
        final Request request = new Request.Builder().url(url).get().build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * 带参数get请求
     */
    public void Getquest(String url, Map<String, String> maps, Callback callback) {
        // Parameters are joined with a leading '&', so they continue a query string already
        // present in url: "h/p?x=1" with {a=b} becomes "h/p?x=1&a=b&api_sign=" plus the signature.
        StringBuilder tempParams = new StringBuilder();
        tempParams.append("&");
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            tempParams.append(entry.getKey());
            tempParams.append('=');
            tempParams.append(URLEncoder.encode(entry.getValue()));
            tempParams.append('&');
        }
        Url = url + tempParams + "api_sign=" + Md5_Sign(maps);
        String urlnow = Url;
        final Request request = new Request.Builder().url(urlnow).get().build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }


    /**
     * Volley GET with parameters in the query string. The signature is computed from the raw
     * values while the URL carries URL-encoded ones, so {q="a b"} is sent as "?q=a+b&api_sign=..."
     * but signed over "qa b". The request is queued under the application context.
     */
    public void RequestGet(final String url, final Map<String, String> maps,
                           final Context context, final String TAG, final GetResultListener resultListner) {
        StringBuilder tempParams = new StringBuilder();
        tempParams.append("?");
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            tempParams.append(entry.getKey());
            tempParams.append('=');
            tempParams.append(URLEncoder.encode(entry.getValue()));
            tempParams.append('&');
        }
        Url = url + tempParams + "api_sign=" + Md5_Sign(maps);
        String urlnow = Url;

        /** 参数在url的方式参数的拼接**/
        StringRequest request = new StringRequest(urlnow,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        HttpLog.logResult("Url:" + urlnow);
                        HttpLog.logResult("Url:" + url + "\n json:" + response);
                        HttpLog.logJson(response);
                        HttpLog.logError(response);
                        // The tag is removed before dispatch so the pending list is already
                        // current when the listener runs, even if it throws or queues a new
                        // request with the same tag.
                        requestTagsList.remove(TAG);
                        // The code from StringRequest.checkJsonCode picks the branch: success goes
                        // to Result, json_Failure to Error with the network error text, json_Toast
                        // and any other code to Failure with the message from the response.
                        int code = StringRequest.checkJsonCode(context, response, true);
                        if (code == StringRequest.json_Success) {
                            try {
                                // An exception thrown while the caller handles a successful result
                                // is caught and reported back as a network error through Error.
                                resultListner.Result(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultListner.Error(context.getString(R.string.NetworkError));
                            }
                        }else if(code == StringRequest.json_Failure){
                            resultListner.Error(context.getString(R.string.NetworkError));
                        }else if(code == StringRequest.json_Toast){
                            resultListner.Failure(StringRequest.json_Toast, StringRequest.getJsonMsg(response));
                        } else {
                            resultListner.Failure(code, StringRequest.getJsonMsg(response));
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HttpLog.logResult("Villey 错误情况下的 Url:" + urlnow + "\nVolleyError:" + error);
                        shareUtil = new HttpShareUtil(context);
                        requestTagsList.remove(TAG);
                        /** 没网络的情况下拿出sharedPreference中的数据*/
                        if (!TextUtils.isEmpty(shareUtil.GetContent(urlnow))) {
                            ShowErrorToast(error,context);
                            try {
                                resultListner.Result(shareUtil.GetContent(urlnow));
                            } catch (Exception e) {
                                resultListner.Error(ShowErrorToast(error,context));
                            }
                        } else {
                            resultListner.Error(ShowErrorToast(error,context));
                        }

                    }
                }
        );

        addToRequestQueue(request, TAG, context.getApplicationContext());
    }


    /**
     * Same flow as the other RequestGet, but sends headmap as the request headers and queues with
     * the given context rather than its application context.
     */
    public void RequestGet(final String url, final Map<String, String> maps, final Map<String, String> headmap,
                           final Context context, final String TAG, final GetResultListener resultListner) {
        StringBuilder tempParams = new StringBuilder();
        tempParams.append("?");
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            tempParams.append(entry.getKey());
            tempParams.append('=');
            tempParams.append(URLEncoder.encode(entry.getValue()));
            tempParams.append('&');
        }
        Url = url + tempParams + "api_sign=" + Md5_Sign(maps);

        String urlnow = Url;
        /** 参数在url的方式参数的拼接**/
        StringRequest request = new StringRequest(urlnow,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                        HttpLog.logResult("Url:" + urlnow);
                        HttpLog.logJson(response);
                        requestTagsList.remove(TAG);
                        int code = StringRequest.checkJsonCode(context, response, true);
                        if (code == StringRequest.json_Success) {
                            try {
                                resultListner.Result(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultListner.Error(context.getString(R.string.NetworkError));
                            }
                        }else if(code == StringRequest.json_Failure){
                            resultListner.Error(context.getString(R.string.NetworkError));
                        }else if(code == StringRequest.json_Toast){
                            resultListner.Failure(StringRequest.json_Toast, StringRequest.getJsonMsg(response));
                        } else {
                            resultListner.Failure(code, StringRequest.getJsonMsg(response));
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HttpLog.logResult("Url:" + urlnow + "\nVolleyError:" + error);
                        shareUtil = new HttpShareUtil(context);
                        requestTagsList.remove(TAG);
                        /** 没网络的情况下拿出sharedPreference中的数据*/
                        if (!TextUtils.isEmpty(shareUtil.GetContent(urlnow))) {
                            ShowErrorToast(error,context);
                            try {
                                resultListner.Result(shareUtil.GetContent(urlnow));
                            } catch (Exception e) {
                                resultListner.Error(ShowErrorToast(error,context));
                            }
                        } else {
                            resultListner.Error(ShowErrorToast(error,context));
                        }

                    }
                }
        ) {
            /**
             * 设置Header
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // headmap is returned as is, so the caller's map becomes the header set.
                return headmap;
            }
        };

        addToRequestQueue(request, TAG, context);
    }

    /**
     * 正常的post请求
     */
    public void RequestPost(final String url, final Map<String, String> params, final Context context, final String TAG, final GetResultListener resultListner) {
        // Volley POST whose form body is params plus api_sign; unlike RequestGet, a failed request
        // has no cached fallback and only reports the toast text to Error.
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        HttpLog.logResult("Url:" + url);
                        HttpLog.logResponse("json>" + response);
                        if (response != null && response.length() > 0) {
                            HttpLog.logJson(response);
                        }
                        requestTagsList.remove(TAG);
                        int code = StringRequest.checkJsonCode(context, response, true);
                        if (code == StringRequest.json_Success) {
                            try {
                                resultListner.Result(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultListner.Error(context.getString(R.string.NetworkError));
                            }
                        }else if(code == StringRequest.json_Failure){
                            resultListner.Error(context.getString(R.string.NetworkError));
                        }else if(code == StringRequest.json_Toast){
                            resultListner.Failure(StringRequest.json_Toast, StringRequest.getJsonMsg(response));
                        } else {
                            resultListner.Failure(code, StringRequest.getJsonMsg(response));

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestTagsList.remove(TAG);
                        resultListner.Error(ShowErrorToast(error,context));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, which writes api_sign into the
                // caller's own map; since Md5_Sign skips that key, a repeated call yields the same
                // signature.
                params.put("api_sign", Md5_Sign(params));
                HttpLog.LogMap(params);
                return params;
            }
        };
        addToRequestQueue(request,TAG, context);
    }


    /**
     * POST variant with custom headers; params are sent exactly as given, with no api_sign added.
     */
    public void RequestPost(final String url, final Map<String, String> params, final Map<String, String> headerPa, final Context context, final String TAG, final GetResultListener resultListner) {
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        HttpLog.logResult("Url:" + url);
                        HttpLog.logResponse("json>" + response);
                        if (response != null && response.length() > 0) {
                            HttpLog.logJson(response);
                        }
                        requestTagsList.remove(TAG);
                        int code = StringRequest.checkJsonCode(context, response, true);
                        if (code == StringRequest.json_Success) {
                            try {
                                resultListner.Result(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultListner.Error(context.getString(R.string.NetworkError));
                            }
                        }else if(code == StringRequest.json_Failure){
                            resultListner.Error(context.getString(R.string.NetworkError));
                        }else if(code == StringRequest.json_Toast){
                            resultListner.Failure(StringRequest.json_Toast, StringRequest.getJsonMsg(response));
                        } else {
                            resultListner.Failure(code, StringRequest.getJsonMsg(response));

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestTagsList.remove(TAG);
                        resultListner.Error(ShowErrorToast(error,context));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HttpLog.LogMap(params);
                return params;
            }

            /**
             * 设置Header
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headerPa;
            }
        };
        addToRequestQueue(request, TAG, context);
    }

    /**
     * The queue is built once from whichever context the first call passes; later contexts are
     * ignored.
     */
    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null && requestQueue == null) {
            requestQueue = Volley
                    .newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Sets the Volley tag, falling back to TAG when tag is empty, but records the raw tag in
     * requestTagsList, so an empty tag is listed as given while the request carries
     * "VolleyPatterns".
     */
    public  <T> void addToRequestQueue(StringRequest req, String tag, Context context) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        HttpLog.Log("Volly addToRequestQueue TAG::" + tag);
        VolleyLog.d("Adding request to queue: %s", req.getUrl());
        getRequestQueue(context).add(req);
        requestTagsList.add(tag);
    }

    /**
     * Queues under the default TAG without recording anything in requestTagsList.
     */
    public  <T> void addToRequestQueue(StringRequest req, Context context) {
        req.setTag(TAG);
        getRequestQueue(context).add(req);
    }

    /**
     * Volley does not deliver responses for cancelled requests, so their listeners never remove
     * the tags; this method drops every occurrence itself. Nothing happens if no queue has been
     * created yet.
     */
    public  void cancelPendingRequests(final String tag) {
        if (requestQueue != null) {
            HttpLog.Log("Volly cancelPendingRequests TAG::" + tag);
            requestTagsList.removeAll(Collections.singleton(tag));
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(com.android.volley.Request<?> request) {
                    // Matching is case-insensitive on the tag's string form; an empty or null tag
                    // cancels nothing.
                    if (!TextUtils.isEmpty(tag)) {
                        //request是要被取消的请求 取决于你是如何设置的
                        Object object = request.getTag();
                        if (object != null) {
                            return  tag.equalsIgnoreCase(object.toString());
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Extends GetResultListener with a Result overload that also receives a code.
     */
    public interface IResultListener extends GetResultListener {
        void Result(String str, int Code);
    }

    /**
     * Callbacks for the Volley requests: Result gets the raw JSON or cached string, Error a
     * displayable message, Failure the server's code and message.
     */
    public interface GetResultListener {
        void Result(String str);

        void Error(String str);

        void Failure(int code, String str);

    }
}
