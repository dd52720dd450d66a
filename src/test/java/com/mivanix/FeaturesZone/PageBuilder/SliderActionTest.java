/*
 * Calls SliderActionManager.sliderAction with each action code and checks which screen it starts.
 * Code 1 opens a product by id, 3 opens a post on the subdomain in the web view, and 4 opens a
 * posts list with category and title. Code 5 hands the value to an outside view intent, and 6
 * opens the value as a link in the web view.
 */
package com.mivanix.FeaturesZone.PageBuilder;

import android.app.Activity;
import android.content.Intent;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.PageBuilder.Elements.Slider.SliderActionManager;
import com.mivanix.FeaturesZone.Product.Views.ActViewProduct;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mivanix.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SliderActionTest {

    @Test
    public void eachActionOpensItsScreenAndOthersNothing() {
        Pref.SetValue(RuntimeEnvironment.getApplication(), Pref.Pref_SubDomain_Url, "http://s");
        SliderActionManager actions = new SliderActionManager(Robolectric.buildActivity(Activity.class).get());
        actions.sliderAction(1, "42", "t");
        Intent product = started();
        assertEquals(ActViewProduct.class.getName(), product.getComponent().getClassName());
        assertEquals("42", product.getStringExtra("ext_id"));
        actions.sliderAction(3, "11", "t");
        assertEquals("http://s/?p=11", started().getStringExtra(ActWebView.EXTRA_URL));
        actions.sliderAction(4, "5", "News");
        Intent posts = started();
        assertEquals(ActPostsList.class.getName(), posts.getComponent().getClassName());
        assertEquals("5", posts.getStringExtra("cat_id"));
        assertEquals("News", posts.getStringExtra("title"));
        actions.sliderAction(5, "https://v", "t");
        assertEquals("https://v", started().getDataString());
        actions.sliderAction(6, "http://l", "t");
        assertEquals("http://l", started().getStringExtra(ActWebView.EXTRA_URL));
        // Codes 0 and 9 start nothing, which shows as no started intent after both calls.
        actions.sliderAction(0, "x", "t");
        actions.sliderAction(9, "x", "t");
        assertNull(started());
    }
}
