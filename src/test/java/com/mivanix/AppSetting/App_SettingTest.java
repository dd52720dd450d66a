/*
 * Checks how App_Setting reads a JSON settings string: top-level text and colours, keyed values
 * inside a section, and the fallbacks for missing keys, a non-section key and invalid JSON.
 */
package com.mivanix.AppSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class App_SettingTest {

    @Test
    public void sectionsValuesAndDefaults() {
        App_Setting s = new App_Setting("{\"C\":\"80ff0000\",\"T\":\"x\",\"Sec\":{\"K\":\"v\"}}");
        assertEquals("x", s.GetValue("T", "d"));
        // A stored eight-digit colour keeps its alpha, so 80ff0000 gives 0x80ff0000, while the
        // six-digit default 00ff00 gains full alpha as 0xff00ff00.
        assertEquals(0x80ff0000, s.GetColor("C", "000000"));
        assertEquals(0xff00ff00, s.GetColor("none", "00ff00"));
        assertEquals("v", s.getString("Sec", "K"));
        assertEquals("", s.getString("Sec", "none"));
        assertEquals("", s.getString("T", "K"));
        App_Setting bad = new App_Setting("{not json");
        assertEquals("d", bad.GetValue("T", "d"));
        assertEquals("", bad.getString("Sec", "K"));
    }
}
