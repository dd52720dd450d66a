/*
 * Lists the selectable languages vertically. When one is tapped, the choice is saved through
 * LangSetting and the app is restarted so the new language applies. onCreate wraps the context
 * with MyDirection, inflates the layout, and colours the status bar and the action bar from stored
 * preference colours. It then fills the list and wires the back controls. Row clicks reach
 * setLanguage through the tag that the adapter sets on each row.
 */
package com.mivanix.FeaturesZone.Language.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Adaptors.AdpLanguageList;
import com.mivanix.FeaturesZone.Language.Helper.LangSetting;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Language.Objects.ObjLanguage;

import java.util.List;

public class Act_LangSetting extends AppCompatActivity {

    private Context context;
    private Pref pref;
    private TextView ico_back, txt_back, txt_title, ico_title;
    private RelativeLayout Rl_Bar;

    /**
     * Relies on AdpLanguageList storing each row's ObjLanguage as that row's tag.
     */
    private final View.OnClickListener onClickLanguage = v -> {
        setLanguage((ObjLanguage) v.getTag());
    };

    private RecyclerView listLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyDirection dir = new MyDirection(this);
        // The context from Init is used for Pref, fonts, the title string and the adapter, while
        // LangSetting and ActionManager receive the activity itself.
        context = dir.Init();
        setContentView(R.layout.act_lang_setting);
        pref = new Pref(context);

        // Stored colours are hex digits without '#', so "#" is prepended before parsing;
        // Color.parseColor throws on a value it cannot read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the status bar background
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            this.getWindow().setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        // Applied after setContentView, so the inflated views follow the direction that
        // MyDirection reports.
        getWindow().getDecorView().setLayoutDirection(dir.GetLayoutDirection());

        // Order matters: FindView assigns the fields that SetSetting, fillList and Listener then
        // use.
        FindView();
        SetSetting();
        fillList();
        Listener();
    }

    private void Listener() {

        // Both the back icon and the back text trigger the same back navigation.
        ico_back.setOnClickListener(v -> {
            onBackPressed();
        });
        txt_back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void SetSetting() {

        // All four bar texts read the same preference key, with white as the default.
        txt_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        ico_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));

        txt_title.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        ico_title.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));

        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

    }

    private void FindView() {
        Typeface TF = Pref.GetFontApp(context);
        Typeface Iconfont = Pref.GetFontAwesome(this);
        ico_back = findViewById(R.id.bar_img_back);
        ico_back.setTypeface(Iconfont);

        txt_back = findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);

        txt_title = findViewById(R.id.bar_txt_title);
        txt_title.setText(String.format("%s", context.getResources().getString(R.string.select_lang)));
        txt_title.setTypeface(TF);

        ico_title = findViewById(R.id.bar_img_title);
        ico_title.setTypeface(Iconfont);

        Rl_Bar = findViewById(R.id.bar);
        listLang = findViewById(R.id.listLang);

    }

    private void fillList() {

        // The list is read from a fresh LangSetting each time the screen is created.
        LangSetting langSetting = new LangSetting(this);
        List<ObjLanguage> langs = langSetting.getLangList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        AdpLanguageList mAdapter = new AdpLanguageList(langs, context, onClickLanguage);
        listLang.setLayoutManager(layoutManager);
        listLang.setAdapter(mAdapter);
    }

    private void setLanguage(ObjLanguage lang) {
        LangSetting langSetting = new LangSetting(this);
        // Saved before the restart so the restarted app starts with the new choice.
        langSetting.setLanguage(lang);

        ActionManager actionManager = new ActionManager(this);
        actionManager.restartApp();

    }
}
