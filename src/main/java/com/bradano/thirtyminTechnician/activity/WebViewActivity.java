/*
 * Shows web content in a WebView screen, chosen by intent extras. When a "url" extra is present
 * that page is loaded directly; otherwise the "type" extra picks one of three ApiImpl requests,
 * and the string each returns is rendered through WebViewUtil.loadContent. Both paths take the top
 * title from the "title" extra. Each request listener closes the loading dialog on success, error
 * and failure alike.
 */
package com.bradano.thirtyminTechnician.activity;

import com.bradano.action.base.ApiImpl;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.thirtyminTechnician.R;
import com.bradano.thirtyminTechnician.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseActivity {
    WebView webview;
    /**
     * Starts empty for setTopTitle; init overwrites it with the "title" extra, which can be null
     * when that extra is absent.
     */
    String title_webview = "";
    WebViewUtil webViewUtil;
    String url = "";

    @Override
    public int setLayout() {
        return R.layout.activity_webview_technician;
    }

    @Override
    public String setTopTitle() {
        return title_webview;
    }

    @Override
    public void init() {
        webview = findViewById(R.id.webview);

        // The presence of a "url" extra alone decides between loading a page directly and fetching
        // content from the API.
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
            title_webview = getIntent().getStringExtra("title");
            webViewUtil = new WebViewUtil(this, webview);
            webview.loadUrl(url);
            loadAagin();
            setTop_Title(title_webview);
        } else {
            loadAagin();
            String type = getIntent().getStringExtra("type");
            title_webview = getIntent().getStringExtra("title");
            setTop_Title(title_webview);
            webViewUtil = new WebViewUtil(this, webview);
            // Null or "0" routes to getAbout, "4" or "5" to getArticle, and any other value, for
            // example "2", to getWebViewContent.
            if (type == null || type.equals(0 + "")) {
                getAbout(type);
            } else {
                if (type.equals(4 + "") || type.equals(5 + "")) {
                    getArticle(type);
                } else {
                    getWebViewContent(type);
                }
            }
        }
    }

    private void getArticle(String type) {
        new ApiImpl(this).getArticle(type).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                // The cast requires the request to deliver its payload as a String.
                String content = (String) obj;
                webViewUtil.loadContent(webview, content);
                onDialogEnd();
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int errorNo, String str) {
                onDialogEnd();
            }
        });
    }

    private void getWebViewContent(String type) {
        // Paired with the onDialogEnd call in every callback below, so the dialog closes whichever
        // way the request ends.
        onDialogStart();
        new ApiImpl(this).getArticleDefault(type).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                String content = (String) obj;
                webViewUtil.loadContent(webview, content);
                onDialogEnd();
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int errorNo, String str) {
                onDialogEnd();
            }
        });

    }

    private void getAbout(String type) {
        onDialogStart();
        new ApiImpl(this).getWebContent(type).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                String content = (String) obj;
                webViewUtil.loadContent(webview, content);
                onDialogEnd();
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int errorNo, String str) {
                onDialogEnd();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Hands back the inherited loadingAgainListener unchanged.
        return loadingAgainListener;
    }
}
