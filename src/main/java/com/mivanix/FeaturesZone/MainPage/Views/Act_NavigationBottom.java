/*
 * Hosts the main screen's bottom navigation bar and a back-press flow that can show a feedback
 * fragment instead of exiting. onCreate applies the status-bar colour and layout direction, finds
 * the bar, builds five tabs coloured from preferences and applies the app font. Selecting a tab
 * only opens the search screen. Confirmed exits are counted in the "pref_visit_app" preference. On
 * the exit that brings the count to 2, FrgFeedback is configured through static fields and placed
 * in frame_show_frg_feedback.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SetFont;
import com.mivanix.FeaturesZone.Feedback.Views.FrgFeedback;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Product.Views.ActSearchProduct;

public class Act_NavigationBottom extends AppCompatActivity {

    private Pref pref;
    private Typeface TF;
    private BottomNavigationBar bottomNavigationBar;
    /**
     * Deadline in epoch milliseconds; starting at 0 means the first back press always falls in the
     * arming branch.
     */
    private long time_cur_back = 0;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navigation_bottom);

        // Must run before setNav, which reads pref for the tab colours.
        baseSetting();
        // Assigns bottomNavigationBar before setNav and SetSetting use it.
        findview();
        listener();
        setNav();
        SetSetting();
    }

    private void baseSetting() {
        MyDirection dir = new MyDirection(this);

        pref = new Pref(this);
        //set font
        TF = Pref.GetFontApp(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the status bar background
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            this.getWindow().setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        getWindow().getDecorView().setLayoutDirection(dir.GetLayoutDirection());
    }

    private void setNav() {
        // Items take indices 0 to 4 in the order they are added, so the search entry is index 3,
        // which onTabSelected checks; reordering the items means changing that check. The colour
        // values are stored hex digits prefixed with '#', and initialise comes after all the
        // configuration calls.
        bottomNavigationBar
        .addItem(new BottomNavigationItem(R.drawable.ic_home, "صفحه اصلی"))
                .setActiveColor("#" + pref.GetValue("COLOR_GENERAL_TABBAR_BG", "f5363e"))
                .addItem(new BottomNavigationItem(R.drawable.ic_shopping_basket, "کارت"))
                .addItem(new BottomNavigationItem(R.drawable.ic_list_black_24dp, "علاقه مندی"))
                .addItem(new BottomNavigationItem(R.drawable.ic_search, "جستجو"))
                .addItem(new BottomNavigationItem(R.drawable.ic_settings, "تنظیمات"))
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT)
                .setBarBackgroundColor("#" + pref.GetValue("COLOR_GENERAL_TABBAR_SEL", "000000"))
                .setInActiveColor("#" + pref.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff"))
                .setMode(BottomNavigationBar.MODE_SHIFTING)
                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
              // Only index 3, the search icon, opens a screen; selecting other tabs does nothing.
              // Tapping it again while it is still selected opens search again.
              if (position == 3) {
                    Log.i("matching", "matching inside "+position);
                    Intent intent = new Intent(Act_NavigationBottom.this, ActSearchProduct.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                onTabSelected(position);
            }
        });

    }

    private void findview() {
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);


    }

    private void SetSetting() {

        // Runs last in onCreate, after setNav has built the tabs.
        SetFont.applyTypeface(bottomNavigationBar, TF);
    }
    @Override
    public void onBackPressed() {
        // first press arms a two-second window, a second press inside it exits
        if (time_cur_back < System.currentTimeMillis()) {
            // Example: a press at time t sets the deadline to t+2000; a second press at t+1500
            // takes the else branch, while one at t+2500 only re-arms.
            time_cur_back = System.currentTimeMillis() + 2000;
        } else {

            // Counts only confirmed exits, not the arming press, and starts from 0 when the
            // preference is unset.
            int cnt_open = pref.GetValue("pref_visit_app", 0);
            cnt_open = cnt_open + 1;
            pref.SetValue("pref_visit_app", cnt_open);
            // Only the exit that makes the count exactly 2 shows feedback and keeps the activity
            // open; any other count, such as 1 or 3, finishes and ends the process.
            if (cnt_open == 2) {
                // Always passed "direct" here, so only that branch of checkFeedback is reached
                // from this class.
                checkFeedback("direct");

            } else {

                super.onBackPressed();
                System.exit(0);
            }
        }
    }


    private void checkFeedback(String Market_App) {
        // Each known key sets FrgFeedback.Market_App; the three market keys enable market rating,
        // "direct" enables in-app rating instead, and an unknown key does nothing.
        switch (Market_App) {
            case "bazar":
                FrgFeedback.Market_App = "bazar";
                showFeedbackDialog(
                        true,
                        false);
                break;
            case "gplay":
                FrgFeedback.Market_App = "gplay";
                showFeedbackDialog(
                        true,
                        false);
                break;
            case "myket":
                FrgFeedback.Market_App = "myket";
                showFeedbackDialog(
                        true,
                        false);
                break;
            case "direct":
                FrgFeedback.Market_App = "direct";
                showFeedbackDialog(
                        false,
                        true);
                break;
        }

    }
    private void showFeedbackDialog(boolean dlg_rateInMarket, boolean dlg_rateInApp) {
        // Stored in static fields before the fragment is created, so they remain set for any later
        // FrgFeedback instance as well.
        FrgFeedback.dlg_rateInMarket = dlg_rateInMarket;
        FrgFeedback.dlg_rateInApp = dlg_rateInApp;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container, and no back-stack entry is added,
        // so Back does not pop this fragment.
        transaction.replace(R.id.frame_show_frg_feedback, FrgFeedback.newInstance(), "FrgFeedback");
        transaction.commit();
    }

    private void listener(){
    }

}
