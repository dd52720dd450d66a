/*
 * Opens the about screen with an about-text extra and checks the HTML it loads into its WebView.
 * The page must contain the passed text, the version in a left-to-right span, the app_ver label
 * followed by 2, the app font's asset URL and right-to-left direction.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.content.Intent;
import android.webkit.WebView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTextVersionFontAndDirection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_About.class).putExtra("about-text", "Our shop");
        Act_About a = Robolectric.buildActivity(Act_About.class, intent).setup().get();
        WebView web = a.findViewById(R.id.act_about_app_WebView);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Our shop"));
        // The version sits in its own ltr span so its digits and dashes keep their order inside
        // the rtl page.
        assertTrue(page.contains("<span dir=ltr> 6.0.7-2</span>"));
        assertTrue(page.contains(a.getString(R.string.app_ver) + " 2</p>"));
        assertTrue(page.contains("file:///android_asset/" + Pref.GetNameFontApp(a)));
        assertTrue(page.contains("dir=\"rtl\""));
    }
}
