/*
 * Opens each screen directly with a chosen intent against a local store and checks what it loads
 * or lists. It covers the web-based screens' URLs, both levels of the category list, the posts
 * list for an int or a string category, and the gallery's images. The open helper points the
 * intent at the screen class before building it, and loaded reads the last URL the screen's
 * WebView loaded.
 */
package com.mivanix.FeaturesZone.Product;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppHost;
import com.mivanix.FeaturesZone.Order.Views.ActBasket;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.PictureGallery.Views.Act_Pgallery;
import com.mivanix.FeaturesZone.Product.Views.ActProductCategoryList;
import com.mivanix.FeaturesZone.Product.Views.ActSearchProduct;
import com.mivanix.FeaturesZone.Product.Views.ActViewProduct;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mivanix.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that the home screens, the page builder and the inbox open.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Local store started for each test; its port gives the site base that the expected URLs start
     * with.
     */
    private HttpServer store;
    private String site;

    @Before
    public void setUp() throws Exception {
        store = AppHost.startStore(RuntimeEnvironment.getApplication());
        site = "http://127.0.0.1:" + store.getAddress().getPort();
    }

    @After
    public void tearDown() {
        store.stop(0);
    }

    /**
     * setClass replaces any component already on the intent, so an intent captured from one screen
     * can be reopened on the class given.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String loaded(Activity activity) {
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webScreensLoadTheirStorePages() {
        // ActWebView loads its extra exactly as given, ActViewProduct turns ext_id 7 into
        // site/?p=7, and the basket opens the cart page.
        assertEquals("http://x/y", loaded(open(ActWebView.class, new Intent().putExtra(ActWebView.EXTRA_URL, "http://x/y"))));
        assertEquals(site + "/?p=7", loaded(open(ActViewProduct.class, new Intent().putExtra("ext_id", "7"))));
        assertEquals(site + "/cart/", loaded(open(ActBasket.class, new Intent())));
        ActSearchProduct search = open(ActSearchProduct.class, new Intent());
        // With no query, search loads the product search with an empty s parameter and uses the
        // search string as its title.
        assertEquals(site + "/?post_type=product&s=", loaded(search));
        assertEquals(search.getString(R.string.search), ((TextView) search.findViewById(R.id.bar_txt_title)).getText().toString());
    }

    @Test
    public void categoryListShowsTheParentsChildrenAndOpensThem() throws Exception {
        ActProductCategoryList top = open(ActProductCategoryList.class, new Intent());
        RecyclerView list = (RecyclerView) ((FrameLayout) top.findViewById(R.id.content)).getChildAt(0);
        // Waits for the adapter before counting the three top-level entries.
        AppHost.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Layout creates the row views that are clicked next. The first top-level row hands parent
        // 15 to a new category list.
        AppHost.layOut(top);
        list.getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        Intent sub = started();
        assertEquals(15, sub.getIntExtra(ActProductCategoryList.EXTRA_PARENT, 0));

        // Reopening with that captured intent shows the two children of 15. The second child opens
        // the ultrabooks category page in the web view.
        ActProductCategoryList laptops = open(ActProductCategoryList.class, sub);
        RecyclerView children = (RecyclerView) ((FrameLayout) laptops.findViewById(R.id.content)).getChildAt(0);
        AppHost.until(() -> children.getAdapter() != null);
        assertEquals(2, children.getAdapter().getItemCount());
        AppHost.layOut(laptops);
        children.getChildAt(1).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        assertEquals(site + "/?product_cat=ultrabooks", started().getStringExtra(ActWebView.EXTRA_URL));
    }

    @Test
    public void postsListTakesTheCategoryAsStringOrZero() throws Exception {
        // Runs once with cat_id as the int 0 and once as the string "7". The int form gives the
        // ten-post list and the string gives five posts, and the title extra is shown either way.
        for (Object catId : new Object[]{0, "7"}) {
            Intent intent = new Intent().putExtra("title", "T");
            if (catId instanceof String) {
                intent.putExtra("cat_id", (String) catId);
            } else {
                intent.putExtra("cat_id", (Integer) catId);
            }
            ActPostsList screen = open(ActPostsList.class, intent);
            RecyclerView list = screen.findViewById(R.id.inflate_recyclerview_reclist);
            AppHost.until(() -> list.getAdapter() instanceof Adp_Main_Post);
            assertEquals(catId.equals(0) ? 10 : 5, list.getAdapter().getItemCount());
            assertEquals("T", ((TextView) screen.findViewById(R.id.bar_txt_title)).getText().toString());
        }
    }

    @Test
    public void galleryShowsEveryImage() {
        // Two image URLs in the images extra give two gallery items, and the title extra becomes
        // the toolbar title.
        Act_Pgallery gallery = open(Act_Pgallery.class, new Intent().putExtra("title", "G")
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"))));
        RecyclerView list = (RecyclerView) ((ViewGroup) gallery.findViewById(R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) gallery.findViewById(R.id.bar_txt_title)).getText().toString().equals("G"));
    }
}
