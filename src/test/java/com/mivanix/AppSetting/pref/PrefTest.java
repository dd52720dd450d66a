/*
 * Exercises Pref against the Robolectric application context. Typed values written through either
 * the instance form or the static form are read back through the other. Search history and cookie
 * strings survive storage. A stored font code picks both the font asset name and the shared
 * typeface. Each test relies on the writes made earlier in the same test, so the order of the
 * calls matters.
 */
package com.mivanix.AppSetting.pref;

import android.content.Context;

import com.mivanix.AppSetting.TFace;

import java.net.HttpCookie;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The instance form is bound to the same context the static helpers receive, so both forms
     * read and write one store.
     */
    private final Pref pref = new Pref(ctx);

    @Test
    public void typedValuesRoundTripThroughInstanceAndStaticForms() {
        assertEquals("d", pref.GetValue("s", "d"));
        assertEquals(7, Pref.GetValue(ctx, "i", 7));
        pref.SetValue("b", true);
        pref.SetValue("s", "v");
        pref.SetValue("i", 3);
        pref.SetValue("l", 1L << 40);
        assertTrue(Pref.GetValue(ctx, "b", false));
        assertEquals("v", Pref.GetValue(ctx, "s", ""));
        assertEquals(3, Pref.GetValue(ctx, "i", 0));
        assertEquals(1L << 40, pref.GetValue("l", 0L));
        Pref.SetValue(ctx, "b", false);
        Pref.SetValue(ctx, "s", "w");
        Pref.SetValue(ctx, "i", 4);
        assertEquals(false, pref.GetValue("b", true));
        assertEquals("w", pref.GetValue("s", ""));
        assertEquals(4, pref.GetValue("i", 0));
        // Writing one colour key must leave another untouched: the register-button text key still
        // returns its default.
        pref.SetValue(Pref.Pref_COLOR_CONTINUEBUTTON_TEXT, "000000");
        assertEquals("ffffff", pref.GetValue(Pref.Pref_COLOR_REGISTERBUTTON_TEXT, "ffffff"));
    }

    @Test
    public void searchHistoryAndCookiesRoundTrip() {
        assertTrue(pref.GetLastSearch(ctx).isEmpty());
        Set<String> history = new HashSet<>(Arrays.asList("کفش", "shoes"));
        pref.SetLastSearch(history);
        assertEquals(history, pref.GetLastSearch(ctx));
        assertTrue(pref.getCookies().isEmpty());
        // Raw name=value cookie strings come back as parsed HttpCookie objects, in the order they
        // were saved.
        pref.saveCookies(Arrays.asList("sid=abc", "lang=fa"));
        List<HttpCookie> cookies = pref.getCookies();
        assertEquals(2, cookies.size());
        assertEquals("sid", cookies.get(0).getName());
        assertEquals("abc", cookies.get(0).getValue());
        assertEquals("lang=fa", cookies.get(1).getName() + "=" + cookies.get(1).getValue());
        pref.clearCookies();
        assertTrue(pref.getCookies().isEmpty());
    }

    @Test
    public void fontCodeGivesItsAssetAndTypeface() {
        // With no code stored, and with an unrecognised code such as 3001, the same default asset
        // name is returned.
        assertEquals("fa/IRANSans(FaNum)_Light.ttf", Pref.GetNameFontApp(ctx));
        Pref.SetValue(ctx, "DEFAULT_FONT_APP", "3001");
        assertEquals("fa/IRANSans(FaNum)_Light.ttf", Pref.GetNameFontApp(ctx));
        Pref.SetValue(ctx, "DEFAULT_FONT_APP", "2001");
        assertEquals("en/1_OpenSans-Regular.ttf", Pref.GetNameFontApp(ctx));
        // Walks codes 1001 to 1011, then jumps to 2001 and runs through 2006, 17 codes in all. For
        // each code GetFontApp must return the very object TFace.GetFont gives for that asset, so
        // the typeface is reused rather than built again.
        for (int code = 1001; code <= 2006; code = code == 1011 ? 2001 : code + 1) {
            Pref.SetValue(ctx, "DEFAULT_FONT_APP", "" + code);
            assertSame("" + code, TFace.GetFont(ctx, Pref.GetNameFontApp(ctx)), Pref.GetFontApp(ctx));
        }
    }
}
