/*
 * Checks ObjLanguage's JSON list round trip and its per-code lookups of flag drawable and calendar
 * type. The lang helper sets only the code and the calendar, leaving every other field at its
 * default.
 */
package com.mivanix.FeaturesZone.Language.Objects;

import com.computertak.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ObjLanguageTest {

    private static ObjLanguage lang(String code, String calendar) {
        ObjLanguage l = new ObjLanguage();
        l.lang = code;
        l.calendar = calendar;
        return l;
    }

    @Test
    public void jsonListRoundTripKeepsFields() {
        ObjLanguage fa = lang("fa", "SOLAR");
        fa.title = "فارسی";
        fa.is_default = true;
        fa.rtl = true;
        // Two entries go out and come back. Their order and fields survive, and the English
        // entry's rtl, which was never set, stays false.
        List<ObjLanguage> back = ObjLanguage.initFromJsonArray(ObjLanguage.listToJson(Arrays.asList(fa, lang("en", "GREGORIAN"))));
        assertEquals(2, back.size());
        assertEquals("فارسی", back.get(0).title);
        assertTrue(back.get(0).is_default && back.get(0).rtl);
        assertEquals("en", back.get(1).lang);
        assertEquals(ObjLanguage.CalenderType.GREGORIAN, back.get(1).getCalendarType());
        assertTrue(!back.get(1).rtl);
    }

    @Test
    public void flagAndCalendarPerCode() {
        assertEquals(R.drawable.ic_lang_fa, lang("fa", "").getImg_lang());
        assertEquals(R.drawable.ic_lang_tr, lang("tr", "").getImg_lang());
        // Upper-case FA falls back to the launcher icon, so code matching is case-sensitive.
        assertEquals(R.drawable.ic_launcher, lang("FA", "").getImg_lang());
        assertEquals(R.drawable.ic_launcher, lang("xx", "").getImg_lang());
        assertEquals(ObjLanguage.CalenderType.LUNAR, lang("", "LUNAR").getCalendarType());
        // An empty calendar string yields SOLAR, the same result as an explicit SOLAR.
        assertEquals(ObjLanguage.CalenderType.SOLAR, lang("", "").getCalendarType());
        assertEquals(ObjLanguage.CalenderType.SOLAR, lang("", "SOLAR").getCalendarType());
    }
}
