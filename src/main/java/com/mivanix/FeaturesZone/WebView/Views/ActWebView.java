package com.mivanix.FeaturesZone.WebView.Views;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.computertak.R;
import com.mivanix.CustomViewes.BarActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * The in-app web view: shows the page of extra "url", or the page a subclass names, under the app
 * bar; links open in it too.
 */
public class ActWebView extends BarActivity {

    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithBar(R.layout.act_webview);
        setBarTitle(context.getString(titleRes()));
        AdvancedWebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    /**
     * Subclasses override this and titleRes; both are read once, in onCreate.
     */
    protected String pageUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    protected int titleRes() {
        return R.string.app_name;
    }
}
