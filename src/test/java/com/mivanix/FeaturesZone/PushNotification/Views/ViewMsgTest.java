/*
 * Starts ActViewMsg with title and content extras, then checks the title TextView and the page
 * handed to its WebView. That page is base64 data which, decoded as UTF-8, holds the raw HTML, a
 * right-to-left dir attribute and the app font name read from Pref.
 */
package com.mivanix.FeaturesZone.PushNotification.Views;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewMsgTest {

    @Test
    public void showsTitleAndHtmlContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActViewMsg.class)
                .putExtra("title", "Sale").putExtra("content", "<b>حراج</b> 50% #1");
        ActViewMsg a = Robolectric.buildActivity(ActViewMsg.class, intent).setup().get();
        assertEquals("Sale", ((TextView) a.findViewById(R.id.title)).getText().toString());
        ShadowWebView.LoadData load = shadowOf((WebView) a.findViewById(R.id.WebView)).getLastLoadData();
        assertEquals("base64", load.encoding);
        String page = new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(page.contains("<b>حراج</b> 50% #1"));
        assertTrue(page.contains("dir=\"rtl\""));
        assertTrue(page.contains(Pref.GetNameFontApp(a)));
    }
}
