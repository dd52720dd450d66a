/*
 * Shows one HTML message sent from the inbox adapter, which passes it in the "title" and "content"
 * extras. onCreate sets the layout direction, inflates the layout and loads fonts and Pref;
 * FindView and setSetting then run in that order, because setSetting uses the views FindView
 * finds. The content is wrapped by HTMLBuilder with the app font name, right-to-left direction and
 * size "15", then loaded into the WebView.
 */
package com.mivanix.FeaturesZone.PushNotification.Views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.Helper.HTMLBuilder;

import java.nio.charset.StandardCharsets;

public class ActViewMsg extends AppCompatActivity {


    private Typeface Iconfont;
    private Typeface TF;
    private Pref pref;
    private TextView title;


    private TextView txt_back;
    private TextView ico_back;
    private RelativeLayout bar;

    private WebView WebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MyDirection md = new MyDirection(this);
        md.Init();
        setContentView(R.layout.act_view_msg);
        getWindow().getDecorView().setLayoutDirection(md.GetLayoutDirection());

        TF = Pref.GetFontApp(getApplicationContext());
        Iconfont = Pref.GetFontAwesome(this);
        pref = new Pref(getApplicationContext());
        FindView();
        setSetting();


    }

    private void FindView() {

        txt_back = findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        ico_back = findViewById(R.id.bar_img_back);
        ico_back.setTypeface(Iconfont);
        bar = findViewById(R.id.bar);
        title = findViewById(R.id.title);
        WebView = findViewById(R.id.WebView);

    }

    private void setSetting() {

        bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        ico_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));

        // This sets the WebView's default text encoding; the charset is also given in the MIME
        // type passed to loadData below.
        WebView.getSettings().setDefaultTextEncodingName("utf-8");
        title.setText(getIntent().getStringExtra("title"));
        title.setTypeface(TF);

        // The HTML direction is fixed to RTL here, while MyDirection sets only the window's layout
        // direction.
        String Html_template = HTMLBuilder.SetFontHtml(View.LAYOUT_DIRECTION_RTL, Pref.GetNameFontApp(getBaseContext()), getIntent().getStringExtra("content"), "15");

        // The page goes in as base64 of its UTF-8 bytes, so that "%" and "#" in the HTML are read
        // as text and not as URL escapes or a fragment; the MIME type declares the charset.
        WebView.loadData(Base64.encodeToString(Html_template.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

    }


}
