/*
 * Shows a fixed agreement page in a WebView, under the screen's title bar with a finish button.
 */
package com.example.fiveseasons.activity.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;

public class WebViewActivity extends AppActivity {
    @BindView(R.id.wv_webview)
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("软件许可及服务协议",true);
        setFinishBtn();

        webView.loadUrl("http://docs.example/xieyi.html");
        // Returning true after loading the URL into the same view keeps every link tapped inside
        // the page in this WebView rather than passing it to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
