/*
 * Subclasses call setContentWithBar instead of setContentView. It applies the language, inflates
 * the layout, then colours and sets fonts on the bar views found by id, so the layout must contain
 * bar, bar_img_back, bar_txt_back, bar_txt_title and bar_img_title. The colours come from Pref as
 * hex strings without '#'. setBarTitle works only after that call, once the title view exists.
 */
package com.mivanix.CustomViewes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;

/**
 * A screen with the app bar of bar_title: the language's direction, the bar's colours and fonts,
 * and Back on the bar. Inside the tab host ("call-from-tabhost"), Back goes to the tab host.
 */
public class BarActivity extends AppCompatActivity {

    /**
     * Set by setContentWithBar to the context carrying the language's configuration; it is null
     * before that call.
     */
    protected Context context;

    protected void setContentWithBar(int layout) {
        MyDirection dir = new MyDirection(this);
        // Init runs before setContentView so that the layout inflates with the chosen locale.
        context = dir.Init();
        setContentView(layout);
        Pref pref = new Pref(context);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#" + pref.GetValue(Pref.Pref_COLOR_GENERAL_STATUSBAR_BG, Pref.Pref_COLOR_GENERAL_STATUSBAR_BG_Defult)));
        getWindow().getDecorView().setLayoutDirection(dir.GetLayoutDirection());

        findViewById(R.id.bar).setBackgroundColor(Color.parseColor("#" + pref.GetValue(Pref.Pref_COLOR_GENERAL_ACTIONBAR_BG, Pref.Pref_COLOR_GENERAL_ACTIONBAR_BG_Defult)));
        int txtColor = Color.parseColor("#" + pref.GetValue(Pref.Pref_COLOR_GENERAL_ACTIONBAR_TXT, Pref.Pref_COLOR_GENERAL_ACTIONBAR_TXT_Defult));
        Typeface TF = Pref.GetFontApp(context);
        Typeface iconFont = Pref.GetFontAwesome(context);
        // The two text views get the app font and the two image views get the icon font, so their
        // text shows as icons; all four take the bar's text colour.
        for (int id : new int[]{R.id.bar_img_back, R.id.bar_txt_back, R.id.bar_txt_title, R.id.bar_img_title}) {
            TextView txt = findViewById(id);
            txt.setTextColor(txtColor);
            txt.setTypeface(id == R.id.bar_txt_back || id == R.id.bar_txt_title ? TF : iconFont);
        }
        findViewById(R.id.bar_img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.bar_txt_back).setOnClickListener(v -> onBackPressed());
    }

    protected void setBarTitle(String title) {
        ((TextView) findViewById(R.id.bar_txt_title)).setText(title);
    }

    @Override
    public void onBackPressed() {
        // A screen opened inside the tab host passes the back press to the activity that holds it
        // instead of finishing itself.
        if (getIntent().getBooleanExtra("call-from-tabhost", false)) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
