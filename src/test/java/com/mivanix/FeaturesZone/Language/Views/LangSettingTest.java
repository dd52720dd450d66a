/*
 * Opens the language screen and checks its default Persian, right-to-left state. It then taps the
 * English row and verifies three things: the choice is stored, the app is restarted from its
 * launcher entry, and a newly built screen comes up in English, left to right.
 */
package com.mivanix.FeaturesZone.Language.Views;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.FeaturesZone.Language.Helper.LangSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LangSettingTest {

    /**
     * Reads the toolbar title, which is compared before and after the language change.
     */
    private static String title(Act_LangSetting a) {
        return ((TextView) a.findViewById(R.id.bar_txt_title)).getText().toString();
    }

    @Test
    public void tapOnEnglishSavesItAndRestartsTheAppInEnglish() {
        Act_LangSetting a = Robolectric.buildActivity(Act_LangSetting.class).setup().get();
        assertEquals("انتخاب زبان", title(a));
        assertEquals("بازگشت", ((TextView) a.findViewById(R.id.bar_txt_back)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, a.getWindow().getDecorView().getLayoutDirection());
        RecyclerView list = a.findViewById(R.id.listLang);
        assertEquals(2, list.getChildCount());
        View en = list.getChildAt(1);
        assertEquals("فارسی", ((TextView) list.getChildAt(0).findViewById(R.id.name_lang)).getText().toString());
        assertEquals("English", ((TextView) en.findViewById(R.id.name_lang)).getText().toString());
        // The flag image must be created from the English drawable resource, which is checked
        // through its Robolectric shadow.
        assertEquals(R.drawable.ic_lang_en, shadowOf(((ImageView) en.findViewById(R.id.img_flag)).getDrawable()).getCreatedFromResId());
        en.performClick();
        assertEquals("en", new LangSetting(a).getCurrentLang().lang);
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set, whatever other
        // flags the intent carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, restart.getFlags() & flags);
        // A newly built screen reads the saved language, so its title and layout direction show
        // that the change outlived the first activity.
        Act_LangSetting again = Robolectric.buildActivity(Act_LangSetting.class).setup().get();
        assertEquals("Select language", title(again));
        assertEquals(View.LAYOUT_DIRECTION_LTR, again.getWindow().getDecorView().getLayoutDirection());
    }
}
