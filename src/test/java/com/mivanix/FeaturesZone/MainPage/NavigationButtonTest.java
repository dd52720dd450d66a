/*
 * Checks the tabbed main screen. It opens on the home tab hosting Act_Main, and a tap on the
 * basket tab switches to ActBasket and recolours the tabs. Pressing back inside the basket returns
 * to home. A local store from AppHost runs around each test.
 */
package com.mivanix.FeaturesZone.MainPage;

import android.widget.TabHost;
import android.widget.TextView;

import com.mivanix.AppHost;
import com.mivanix.FeaturesZone.MainPage.Views.Act_Main;
import com.mivanix.FeaturesZone.MainPage.Views.Act_NavigationButton;
import com.mivanix.FeaturesZone.Order.Views.ActBasket;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationButtonTest {
    private HttpServer store;

    @Before
    public void setUp() throws Exception {
        store = AppHost.startStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        store.stop(0);
    }

    @Test
    public void tapShowsThatTabAndBackReturnsHome() throws Exception {
        Act_NavigationButton activity = Robolectric.buildActivity(Act_NavigationButton.class).setup().get();
        TabHost host = activity.getTabHost();
        assertEquals("tabId_home", host.getCurrentTabTag());
        assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof Act_Main);
        TextView basket = (TextView) host.getTabWidget().getChildTabViewAt(2);
        basket.performClick();
        assertEquals("tabId_buy", host.getCurrentTabTag());
        // The selected tab's text is 0x95ffffff and every other tab's is 0xffffffff, so index 2 is
        // the only dimmed one after the tap.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? 0x95ffffff : 0xffffffff, ((TextView) host.getTabWidget().getChildTabViewAt(i)).getCurrentTextColor());
        }
        assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof ActBasket);
        activity.getLocalActivityManager().getCurrentActivity().onBackPressed();
        assertEquals("tabId_home", host.getCurrentTabTag());
        // After going back, index 3 carries the selected colour, which places the home tab at
        // index 3.
        assertEquals(0x95ffffff, ((TextView) host.getTabWidget().getChildTabViewAt(3)).getCurrentTextColor());
    }
}
