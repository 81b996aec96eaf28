/*
 * Shows a single web page whose address arrives in the "url" intent extra. initViews finds the
 * WebView and reads the extra, and initDatas loads it, so initViews has to run first.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;

import np.AppIntegrityChecker;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the integrity check fails, the process is ended before the page is loaded.
        if(!AppIntegrityChecker.isIntact(this)){
            System.exit(0);
            this.finish();
            return;
        }
    }

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initDatas() {
        webView.loadUrl(url);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }
}
