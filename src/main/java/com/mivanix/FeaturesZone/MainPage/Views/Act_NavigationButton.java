/*
 * Hosts the app's four main screens as tabs of a TabActivity (search, category, basket and home),
 * each started from an intent that carries the boolean extra call-from-tabhost. onCreate loads
 * direction, preferences, settings and font and themes the window. setuptabs then builds the tabs
 * and their TextView indicators, and setTabBarAnim slides those indicators in. Curent_IdAct holds
 * the selected tab's tag. ChangeColorbtn is the only code that writes it; it recolours every
 * indicator's text and icon and switches the TabHost to the matching child index. Back from any
 * tab but home returns to home.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.appolica.flubber.Flubber;
import com.computertak.R;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.DrawableHelper;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Order.Views.ActBasket;
import com.mivanix.FeaturesZone.Product.Views.ActProductCategoryList;
import com.mivanix.FeaturesZone.Product.Views.ActSearchProduct;

public class Act_NavigationButton extends TabActivity {


    /**
     * Indicator views of the four tabs, taken from the TabWidget in setuptabs and read by
     * ChangeColorbtn and setTabBarAnim; they stay null until setuptabs has run.
     */
    private TextView txt_category;
    private TextView txt_buy;

    private TextView txt_search;
    private TextView txt_home;

    /**
     * Context returned by MyDirection.Init, used for preferences, the app font and the indicator
     * TextViews.
     */
    private Context context;
    private TabHost tabHost;
    private Pref pref;
    /**
     * Settings built from the pref_jsonsetting preference; every tab bar colour is read from it.
     */
    private App_Setting setting;
    private TabWidget tabwidget;
    private Typeface TF;
    /**
     * Tag of the selected tab, one of tabId_home, tabId_cat, tabId_buy or tabId_search; it starts
     * at home, so the home tab is shown first.
     */
    private String Curent_IdAct = "tabId_home";
    private long time_cur_back = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same MyDirection object supplies both the context used below and the layout
        // direction applied to the decor view after setContentView.
        MyDirection dir = new MyDirection(this);
        context = dir.Init();
        pref = new Pref(context);
        setting = new App_Setting(pref.GetValue("pref_jsonsetting", ""));
        TF = Pref.GetFontApp(context);

        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar. The stored colour has no leading hash, so one is prepended, and
        // Color.parseColor throws on a string that is not a valid colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));

        }

        setContentView(R.layout.act_navigationbtn);
        // Applied after setContentView so the decor view already holds the layout and the whole
        // window follows the language's direction.
        getWindow().getDecorView().setLayoutDirection(dir.GetLayoutDirection());

        tabHost = getTabHost();
        tabwidget = getTabWidget();

        // setuptabs must run first because it assigns the four indicator fields that setTabBarAnim
        // animates, and they would still be null otherwise.
        setuptabs();
        setTabBarAnim();
    }

    /**
     * Builds the four tabs, styles their indicators and selects the tab named in Curent_IdAct.
     * Each tab hosts its own activity, launched from the intent set as the tab's content.
     */
    private void setuptabs() {
        Intent intent_home = new Intent(context, Act_Main.class);
        intent_home.putExtra("call-from-tabhost", true);
        // Tab tags are the same strings that indicator stores on each view and that ChangeColorbtn
        // switches on, so the three must stay in step.
        TabSpec tab_h = tabHost.newTabSpec("tabId_home");
        tab_h.setIndicator(indicator("tabId_home", R.string.main_page));
        tab_h.setContent(intent_home);

        //categorys------------------------------
        Intent intent_category = new Intent().setClass(this, ActProductCategoryList.class);
        intent_category.putExtra("call-from-tabhost", true);
        TabSpec tab_cat = tabHost.newTabSpec("tabId_cat");
        tab_cat.setIndicator(indicator("tabId_cat", R.string.category));
        tab_cat.setContent(intent_category);

        //buy------------------------------
        Intent intent_buy = new Intent().setClass(this, ActBasket.class);
        intent_buy.putExtra("call-from-tabhost", true);
        TabSpec tab_buy = tabHost.newTabSpec("tabId_buy");
        tab_buy.setIndicator(indicator("tabId_buy", R.string.basket));
        tab_buy.setContent(intent_buy);

        //search------------------------------
        Intent intent_search = new Intent(context, ActSearchProduct.class);
        intent_search.putExtra("call-from-tabhost", true);
        TabSpec tab_search = tabHost.newTabSpec("tabId_search");
        tab_search.setIndicator(indicator("tabId_search", R.string.search));
        tab_search.setContent(intent_search);

        // tabs are added in reverse order: search, category, basket, home
        tabHost.addTab(tab_search);
        tabHost.addTab(tab_cat);
        tabHost.addTab(tab_buy);
        tabHost.addTab(tab_h);




        // GetColor gives a colour int for the setting, with ff0000 as the fallback value.
        tabwidget.setBackgroundColor(setting.GetColor("COLOR_GENERAL_TABBAR_BG", "ff0000"));

        // Each indicator is the TextView that indicator() made. The child index is the addTab
        // order: search 0, category 1, basket 2, home 3.
        txt_search = (TextView) tabwidget.getChildTabViewAt(0);
        // All four indicators get the same text size, app font, centring and a top padding of 5
        // pixels, since setPadding takes pixels.
        txt_search.setTextSize(13);
        txt_search.setTypeface(TF);
        txt_search.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txt_search.setPadding(0, 5, 0, 0);
        // Setting this listener replaces the tab view's own click handling, so a tap reaches the
        // TabHost only through ChangeColorbtn's setCurrentTab call.
        txt_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tab is chosen by the view's tag, which indicator() sets.
                ChangeColorbtn((String) v.getTag());

            }
        });

        // Child 2 is the basket tab.
        txt_buy = (TextView) tabwidget.getChildTabViewAt(2);
        txt_buy.setTextSize(13);
        txt_buy.setTypeface(TF);
        txt_buy.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txt_buy.setPadding(0, 5, 0, 0);
        txt_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeColorbtn((String) v.getTag());


            }
        });


        // Child 1 is the category tab.
        txt_category = (TextView) tabwidget.getChildTabViewAt(1);
        txt_category.setTextSize(13);
        txt_category.setTypeface(TF);
        txt_category.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txt_category.setPadding(0, 5, 0, 0);
        txt_category.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeColorbtn((String) v.getTag());

            }
        });

        // Child 3 is the home tab.
        txt_home = (TextView) tabwidget.getChildTabViewAt(3);
        txt_home.setTextSize(13);
        txt_home.setTypeface(TF);
        txt_home.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txt_home.setPadding(0, 5, 0, 0);
        txt_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeColorbtn((String) v.getTag());
            }
        });
        // Applies the initial selection: with Curent_IdAct at tabId_home, this colours home as
        // selected and calls setCurrentTab(3). Without it, the first tab added, search, would stay
        // current.
        ChangeColorbtn(Curent_IdAct);
    }

    /**
     * The indicator of a tab: a TextView with the tab's title that carries the tab's tag.
     */
    private TextView indicator(String tag, int title) {
        TextView txt = new TextView(context);
        txt.setText(context.getResources().getString(title));
        // ChangeColorbtn casts this tag to String and switches on it, so each indicator must carry
        // one of the four tab ids.
        txt.setTag(tag);
        return txt;
    }

    /**
     * Marks the tab with the given tag as selected. Its text and top icon take
     * COLOR_GENERAL_TABBAR_SEL, the other three take COLOR_GENERAL_TABBAR_TXT, and then the
     * TabHost switches to that tab's child index. A tag outside the four ids still updates
     * Curent_IdAct but changes neither colours nor tab. For example, tapping the basket indicator
     * passes tabId_buy, which colours basket as selected and calls setCurrentTab(2).
     */
    private void ChangeColorbtn(String tag) {

        // Stored before the colour switch so that the tab switch below and later back presses both
        // see the new tag.
        Curent_IdAct = tag;

        switch (tag) {
            case "tabId_home":

                // Text colours use GetColor's colour int, while the icon tints below take the raw
                // setting string with a hash prepended and pass it to DrawableHelper.withColor.
                txt_home.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_SEL", "95ffffff"));
                txt_buy.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_category.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_search.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));

                // Each icon goes in the top slot of the compound drawables, above the text, and is
                // tinted with the same colour as its text. An exception while building a tint is
                // swallowed; the text colours stay set, and the icons from the failing one onward
                // keep their previous look.
                try {
                    txt_home.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_SEL", "95ffffff"))
                                    .withDrawable(R.drawable.ic_home24_new)
                                    .tint().get(),
                            null,
                            null);
                    txt_buy.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_basket24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_category.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_category24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_search.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_search_black_24dp)
                                    .tint().get(),
                            null,
                            null);

                } catch (Exception e) {
                }
                break;
            // Same steps as the home case, with basket as the selected tab.
            case "tabId_buy":

                txt_buy.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_SEL", "95ffffff"));
                txt_category.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_home.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_search.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                try {
                    txt_buy.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_SEL", "95ffffff"))
                                    .withDrawable(R.drawable.ic_basket24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_category.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_category24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_home.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_home24_new)
                                    .tint().get(),
                            null,
                            null);
                    txt_search.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_search_black_24dp)
                                    .tint().get(),
                            null,
                            null);

                } catch (Exception e) {
                }
                break;

            // Same steps, with category as the selected tab.
            case "tabId_cat":

                txt_category.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_SEL", "95ffffff"));
                txt_buy.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_home.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_search.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));

                try {
                    txt_category.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_SEL", "95ffffff"))
                                    .withDrawable(R.drawable.ic_category24_new)
                                    .tint().get(),
                            null,
                            null);
                    txt_buy.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_basket24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_home.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_home24_new)
                                    .tint().get(),
                            null,
                            null);


                    txt_search.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_search_black_24dp)
                                    .tint().get(),
                            null,
                            null);

                } catch (Exception e) {
                }
                break;

            // Same steps, with search as the selected tab.
            case "tabId_search":
                txt_search.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_SEL", "95ffffff"));
                txt_category.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_home.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));
                txt_buy.setTextColor(setting.GetColor("COLOR_GENERAL_TABBAR_TXT", "ffffff"));

                try {
                    txt_search.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_SEL", "95ffffff"))
                                    .withDrawable(R.drawable.ic_search_black_24dp)
                                    .tint().get(),
                            null,
                            null);


                    txt_category.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_category24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_home.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_home24_new)
                                    .tint().get(),
                            null,
                            null);

                    txt_buy.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableHelper.withContext(this)
                                    .withColor("#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                                    .withDrawable(R.drawable.ic_basket24_new)
                                    .tint().get(),
                            null,
                            null);

                } catch (Exception e) {

                }

                break;

        }
        // Maps each tag to the child index fixed by the addTab order. There is no default, so an
        // unknown tag leaves the current tab as it is.
        switch (Curent_IdAct) {
            case "tabId_home":
                tabHost.setCurrentTab(3);
                break;
            case "tabId_cat":
                tabHost.setCurrentTab(1);
                break;
            case "tabId_buy":
                tabHost.setCurrentTab(2);
                break;
            case "tabId_search":
                tabHost.setCurrentTab(0);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // On the home tab, back presses are consumed with no effect because super.onBackPressed is
        // never called. On any other tab, back returns to home.
        if (!Curent_IdAct.equals("tabId_cat") && !Curent_IdAct.equals("tabId_buy")
                && !Curent_IdAct.equals("tabId_search")) {
            return;
        }
        // ChangeColorbtn already switches to index 3; the setCurrentTab(3) that follows repeats
        // it.
        ChangeColorbtn("tabId_home");
        tabHost.setCurrentTab(3);
    }

    /**
     * Runs one SLIDE_DOWN animation of 1400 ms on each of the four indicators, started at the same
     * time, with a repeat count of 0.
     */
    private void setTabBarAnim() {
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_DOWN)
                .repeatCount(0)
                .duration(1400)
                .createFor(txt_search)                             // Apply it to the view
                .start();
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_DOWN)
                .repeatCount(0)
                .duration(1400)
                .createFor(txt_buy)                             // Apply it to the view
                .start();
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_DOWN)
                .repeatCount(0)
                .duration(1400)
                .createFor(txt_category)                             // Apply it to the view
                .start();
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_DOWN)
                .repeatCount(0)
                .duration(1400)
                .createFor(txt_home)                             // Apply it to the view
                .start();
    }

}
