/*
 * Shows a popup dialog whose body is an HTML string, rendered in a WebView with the app's font and
 * layout direction. Taps on links inside it go to ActionManager instead of loading in the popup.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.computertak.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.Helper.HTMLBuilder;
import com.rey.material.app.Dialog;

public class Dialog_Popup extends Dialog {
    private WebView WebView;
    private String VALUE;
    private Activity activity;
    /**
     * Private, so every popup is built with an Activity and its content. The public constructor
     * delegates here and keeps the Activity for direction, font and link handling.
     */
    private Dialog_Popup(Context context) {
        super(context);
    }
    public Dialog_Popup(Activity context,String value) {
        this(context);
        VALUE = value;
        activity=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popup_layout);
        findView();

        setCanceledOnTouchOutside(true);

        int layoutDirection = new MyDirection(activity).GetLayoutDirection();
        String appFontSTR = Pref.GetNameFontApp(activity);
        // HTMLBuilder wraps VALUE with the layout direction, the app font name and a size of 13.
        String html_Font = HTMLBuilder.SetFontHtml(layoutDirection, appFontSTR, VALUE ,"13");

        // Loaded as UTF-8 HTML with an empty base URL. findView must run first so the WebView
        // field is set.
        WebView.loadDataWithBaseURL("", html_Font, "text/html", "utf-8", "");

    }
    private void findView() {

        WebView = findViewById(R.id.popup_content);
        WebSettings settings = WebView.getSettings();
        // JavaScript is enabled, so scripts in the supplied HTML run; scroll bars are hidden in
        // both directions.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        WebView.setHorizontalScrollBarEnabled(false);
        WebView.setVerticalScrollBarEnabled(false);
        WebView.setWebViewClient(new MyWebViewClient());

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every link navigation is handed to ActionManager, which opens it through its web
            // view action.
            new ActionManager(activity).goWebViewWithUrl(url);


            // Returning true keeps the popup's own content, so the link opens only once.
            return true;
        }

        /**
         * These three overrides only defer to WebViewClient's default behaviour.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

    }

}
