/*
 * Shows a loading dialog with an optional caption and an image loaded by Glide, over a transparent
 * window with no dimming.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;

public class DialogLoading extends Dialog {
    public DialogLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
        // Outside touches don't dismiss it and onBackPressed below is empty, so only a dismiss
        // call from code closes it.
        this.setCanceledOnTouchOutside(false);

        TextView txt = findViewById(R.id.dlg_loading_txt);
        txt.setTypeface(Pref.GetFontApp(getContext()));

        App_Setting setting = new App_Setting(getContext());
        String img        = setting.getString("AppLoadingImage", "AppLoadingImage");
        String LoadingTxt = setting.getString("AppLoadingImage", "LoadingText");
        txt.setText(LoadingTxt);

        // An empty caption or the word false hides the text view entirely.
        if (LoadingTxt.equals("") || LoadingTxt.equals("false")) {
            txt.setVisibility(View.GONE);
        }
        ImageView imgLoading = findViewById(R.id.dlg_loading_img);
        String Link;
        // With no image configured, a fixed fallback URL is loaded instead.
        if (img.equals("")) {
            Link = "https://appmaker.example/document/uploaded/app-files/loading.gif";
        } else {
            Link = img;
        }
        Glide.with(getContext()).load(Link).into(imgLoading);

    }

    @Override
    public void onBackPressed() {
    }
}
