/*
 * Shows a DialogLoading for each loading text. The text must be visible only when it is a real
 * value, not absent, empty or "false", and back must never close the dialog.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {

    @Test
    public void textHiddenWhenEmptyOrFalseAndBackDoesNotDismiss() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[] texts = {null, "", "false", "Loading"};
        for (String t : texts) {
            // The null case writes no setting, so the first dialog runs with nothing stored. Later
            // cases overwrite the JSON with an image path and the text.
            if (t != null) {
                Pref.SetValue(a, Pref.Pref_JsonSetting, "{\"AppLoadingImage\":{\"AppLoadingImage\":\"file:///none.gif\",\"LoadingText\":\"" + t + "\"}}");
            }
            DialogLoading d = new DialogLoading(a);
            d.show();
            TextView txt = d.findViewById(R.id.dlg_loading_txt);
            assertEquals(t == null ? "" : t, txt.getText().toString());
            assertEquals(t, "Loading".equals(t) ? View.VISIBLE : View.GONE, txt.getVisibility());
            d.onBackPressed();
            assertTrue(d.isShowing());
            // Dismissing explicitly lets the next iteration show a fresh dialog.
            d.dismiss();
        }
    }
}
