/*
 * Checks the bottom-navigation home screen: its five items, the search item that opens product
 * search, and the exit flow that counts visits and then shows a feedback fragment. It also checks
 * the feedback fragment's market button, which opens a market page. The second test sets
 * FrgFeedback's static fields before creating each activity, so every iteration runs with the
 * flags it chose.
 */
package com.mivanix.FeaturesZone.MainPage;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.computertak.R;
import com.mivanix.AppHost;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Feedback.Views.FrgFeedback;
import com.mivanix.FeaturesZone.MainPage.Views.Act_NavigationBottom;
import com.mivanix.FeaturesZone.Product.Views.ActSearchProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.mivanix.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationBottomTest {

    @Test
    public void searchItemOpensSearchAndSecondConfirmedExitShowsFeedback() throws Exception {
        AppHost.toastsWithView();
        ActivityController<Act_NavigationBottom> controller = Robolectric.buildActivity(Act_NavigationBottom.class).setup();
        Act_NavigationBottom activity = controller.get();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        assertEquals(5, countItems(bar));
        bar.selectTab(3);
        // Tapping the search item opens ActSearchProduct. Tapping the same item again while it is
        // already selected must open it once more.
        assertEquals(ActSearchProduct.class.getName(), started().getComponent().getClassName());
        ((android.view.ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(3).performClick();
        assertEquals(ActSearchProduct.class.getName(), started().getComponent().getClassName());

        Pref pref = new Pref(activity);
        // Sets the visit count to 1 so the back presses can be followed: the first leaves it at 1,
        // and the second raises it to 2 while keeping the activity open.
        pref.SetValue(Pref.Pref_visit_app, 1);
        activity.onBackPressed();
        assertEquals(1, pref.GetValue(Pref.Pref_visit_app, 0));
        activity.onBackPressed();
        assertEquals(2, pref.GetValue(Pref.Pref_visit_app, 0));
        assertFalse(activity.isFinishing());
        // Idling the main looper lets the pending fragment transaction run before the fragment is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment feedback = activity.getSupportFragmentManager().findFragmentByTag("FrgFeedback");
        assertTrue(feedback instanceof FrgFeedback);
        ((RatingBar) feedback.getView().findViewById(R.id.feedback_rating)).setRating(4);
        // After a rating of 4 and another idle, the rating is saved under PREF_RATE_APP and the
        // fragment has been removed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, pref.GetValue(FrgFeedback.PREF_RATE_APP, 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FrgFeedback"));
    }

    /**
     * Counts the item views the library places inside the bar's item container.
     */
    private static int countItems(BottomNavigationBar bar) {
        return ((android.view.ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildCount();
    }

    @Test
    public void marketButtonOpensTheChosenMarketsPage() {
        // Each row pairs a market code with the URI prefix its page must start with. The app's
        // package name is appended to that prefix.
        String[][] markets = {{"bazar", "bazaar://details?id="}, {"myket", "myket://comment?id="}, {"gplay", "market://details?id="}};
        for (String[] market : markets) {
            FrgFeedback.Market_App = market[0];
            FrgFeedback.dlg_rateInMarket = true;
            FrgFeedback.dlg_rateInApp = false;
            Act_NavigationBottom activity = Robolectric.buildActivity(Act_NavigationBottom.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_show_frg_feedback, FrgFeedback.newInstance(), "f").commitNow();
            Fragment feedback = activity.getSupportFragmentManager().findFragmentByTag("f");
            // With only market rating turned on, the rating bar is hidden.
            assertEquals(android.view.View.GONE, feedback.getView().findViewById(R.id.feedback_rating).getVisibility());
            feedback.getView().findViewById(R.id.feedback_market).performClick();
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(market[1] + "com.computertak", view.getDataString());
        }
    }
}
