/*
 * Shows an about page in a WebView: the caller's text from EXTERA_ABOUT_TEXT, followed by the
 * app's version name and code read from PackageManager. The HTML is assembled as a string and
 * wrapped by HTMLBuilder.SetFontHtml with the layout direction and the app font name. It is then
 * loaded as inline data rather than from a URL.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.Helper.HTMLBuilder;

import im.delight.android.webview.AdvancedWebView;

public class Act_About extends AppCompatActivity {

    /**
     * Intent extra key; prepare reads it through getExtras, so the launching intent must carry
     * extras.
     */
    public static final String EXTERA_ABOUT_TEXT = "about-text";
    private Context context;
    private AdvancedWebView WebView;
    private MyDirection dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored as a field because prepare needs its layout direction when wrapping the HTML.
        dir = new MyDirection(getBaseContext());
        context = dir.Init();

        // With no layout limits the content may draw under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Act_About.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        setContentView(R.layout.act_about_app);


        findView();
        prepare();

    }

    private void findView() {
        WebView = findViewById(R.id.act_about_app_WebView);
    }


    private void prepare() {
        String htmlPage = "";
        Bundle extras = getIntent().getExtras();
        // The extra is concatenated into the HTML as-is, so any markup it contains is rendered.
        htmlPage = "<p style=\"width:100%;text-align:center;\">" + extras.getString(EXTERA_ABOUT_TEXT) + "</p> <HR>";
        String versionName = "";
        int versionCode = -1;
        String strVer = "";

        try {
            // Looks up the app's own package; if the lookup throws, the page shows only the about
            // text.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            // The version name sits in a dir=ltr span so a dotted version keeps its order inside
            // right-to-left text.
            strVer = "<p style=\"width:100%;text-align:center;\">" + getResources().getString(R.string.ver_) + "<span dir=ltr> " + versionName + "</span><BR>" + getResources().getString(R.string.app_ver) + " " + versionCode + "</p>";
            htmlPage = htmlPage + strVer;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        htmlPage = HTMLBuilder.SetFontHtml(dir.GetLayoutDirection(), Pref.GetNameFontApp(getBaseContext()), htmlPage, "15");

        // Empty base and history URLs; the content is passed as UTF-8 HTML.
        WebView.loadDataWithBaseURL("", htmlPage, "text/html", "utf-8", "");

    }

}
