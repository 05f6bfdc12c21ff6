/*
 * Shows the web page named by the starting intent's link extra in a WebView, with JavaScript on
 * and followed links kept in that view.
 */
package com.ralrarix;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ViewPlans extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_plans_layout);

        String url = getIntent().getStringExtra("link");
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        webView.setWebViewClient(new MyBrowser());


        //load the url of the page you want to show
        webView.loadUrl(url);

    }
    /**
     * Loading each requested URL in the same view and returning true keeps link taps from being
     * handed to another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
