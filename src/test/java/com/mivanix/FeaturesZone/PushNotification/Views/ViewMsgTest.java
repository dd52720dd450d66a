package com.mivanix.FeaturesZone.PushNotification.Views;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewMsgTest {

    @Test
    public void showsTitleAndHtmlContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActViewMsg.class)
                .putExtra("title", "Sale").putExtra("content", "<b>حراج</b>");
        ActViewMsg a = Robolectric.buildActivity(ActViewMsg.class, intent).setup().get();
        assertEquals("Sale", ((TextView) a.findViewById(R.id.title)).getText().toString());
        String page = shadowOf((WebView) a.findViewById(R.id.WebView)).getLastLoadData().data;
        assertTrue(page.contains("<b>حراج</b>"));
        assertTrue(page.contains("dir=\"rtl\""));
        assertTrue(page.contains(Pref.GetNameFontApp(a)));
    }
}
