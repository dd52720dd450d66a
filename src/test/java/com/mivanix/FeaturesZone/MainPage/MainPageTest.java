/*
 * Drives Act_Main against a local HTTP store that AppHost starts for each test. It waits on
 * background loads with AppHost.until, then clicks views to check which screen or URL each element
 * opens. Page children are addressed by index: slide holders at 0 and 2 through slide, button
 * strips at 1, 3, 4 and 5 through row, and post strips at 6 and 7 through posts. Most tests call
 * open first, so every element has loaded and been laid out before any click.
 */
package com.mivanix.FeaturesZone.MainPage;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppHost;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.MainPage.Views.Act_Main;
import com.mivanix.FeaturesZone.MainPage.Views.DialogLoading;
import com.mivanix.FeaturesZone.MainPage.Views.Dialog_Popup;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.PBE_PostsList;
import com.mivanix.FeaturesZone.PictureGallery.Views.Act_Pgallery;
import com.mivanix.FeaturesZone.Product.Views.ActProductCategoryList;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.mivanix.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab built from the stand-in store's main page: slider, buttons, vendor slider, three
 * more button strips, then two post strips (all posts, category 5), and the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * The local server the screens load from. It is stopped after each test, so every test starts
     * with a fresh one.
     */
    private HttpServer store;
    /**
     * Base URL built from the server's port; expected links are built on it.
     */
    private String site;
    private Act_Main activity;
    private ViewGroup page;

    @Before
    public void setUp() throws Exception {
        store = AppHost.startStore(RuntimeEnvironment.getApplication());
        site = "http://127.0.0.1:" + store.getAddress().getPort();
        AppHost.toastsWithView();
    }

    @After
    public void tearDown() {
        store.stop(0);
    }

    /**
     * Waits until all eight elements exist and both post strips have their adapters, because those
     * strips fill in later than the rest. Laying out afterwards creates the list children that the
     * tests click.
     */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(Act_Main.class).setup().get();
        page = activity.findViewById(R.id.main_container);
        AppHost.until(() -> page.getChildCount() == 8 && posts(6).getAdapter() instanceof Adp_Main_Post
                && posts(7).getAdapter() instanceof Adp_Main_Post);
        AppHost.layOut(activity);
    }

    private RecyclerView posts(int element) {
        return page.getChildAt(element).findViewById(R.id.inflate_recyclerview_reclist);
    }

    private ViewGroup row(int element) {
        return page.getChildAt(element).findViewById(R.id.rv_cat);
    }

    /**
     * Goes from the page element to its first child, then to that child's child at index. Tests
     * then click the first child of the returned group.
     */
    private ViewGroup slide(int element, int index) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) page.getChildAt(element)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void loadingDialogShowsUntilThePageComesThenAFailureToasts() throws Exception {
        // Seeds the settings JSON so the loading dialog has text to show before the page arrives.
        Pref.SetValue(RuntimeEnvironment.getApplication(), Pref.Pref_JsonSetting, "{\"AppLoadingImage\":{\"LoadingText\":\"Wait\"}}");
        Act_Main first = Robolectric.buildActivity(Act_Main.class).setup().get();
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof DialogLoading);
        assertEquals("Wait", ((TextView) loading.findViewById(R.id.dlg_loading_txt)).getText().toString());
        // The loading dialog must close once the page has loaded.
        AppHost.until(() -> !loading.isShowing());

        // With the server stopped, the second launch cannot load. Its dialog still closes, and the
        // toast, read from ToastAlert.makeText2's static toast field, carries the load_error
        // string.
        store.stop(0);
        Robolectric.buildActivity(Act_Main.class).setup();
        Dialog failed = ShadowDialog.getLatestDialog();
        AppHost.until(() -> !failed.isShowing());
        Toast toast = ReflectionHelpers.getStaticField(ToastAlert.makeText2.class, "toast");
        assertEquals(first.getString(R.string.load_error), ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void popupShowsThePageHtmlAndItsLinkOpensTheWebView() throws Exception {
        open();
        Dialog_Popup popup = (Dialog_Popup) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView web = popup.findViewById(R.id.popup_content);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("dir=\"rtl\"") && html.contains("fa/IRANSans(FaNum)_Light.ttf") && html.contains("?p=11"));
        // Returning true means the app handles the link itself, which it does by starting
        // ActWebView with the same URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/?p=11"));
        assertEquals(site + "/?p=11", started().getStringExtra(ActWebView.EXTRA_URL));
    }

    @Test
    public void buttonsTakeThePageColoursAndOpenTheirTargets() throws Exception {
        open();
        ViewGroup first = row(1);
        CardView card = first.getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_1_cv);
        // The first card takes its background and title colours from the store's page data:
        // 0xFF1565C0 and white.
        assertEquals(0xFF1565C0, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, ((TextView) card.findViewById(R.id.viewholder_pbe_button_slide_1_title)).getCurrentTextColor());
        assertTrue(row(3).getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_2_img) != null);
        assertTrue(row(4).getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_3_img) != null);
        assertEquals(0xFFFFEB3B, ((TextView) row(5).getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_4_title)).getCurrentTextColor());

        first.getChildAt(0).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        assertEquals(site + "/?product_cat=laptops", started().getStringExtra(ActWebView.EXTRA_URL));
        first.getChildAt(1).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        assertEquals(site + "/?product_tag=sale", started().getStringExtra(ActWebView.EXTRA_URL));
        first.getChildAt(2).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        assertEquals(site + "/about/", started().getStringExtra(ActWebView.EXTRA_URL));
        // Before the fourth button is clicked, waits until AppHost.started returns null and the
        // category sync preference is true. That button must then open the category list with
        // parent 15.
        AppHost.until(() -> AppHost.started() == null && Pref.GetValue(activity, Pref.Pref_IS_SYNC_CATS, false));
        first.getChildAt(3).findViewById(R.id.viewholder_pbe_button_slide_1_cv).performClick();
        Intent sub = started();
        assertEquals(ActProductCategoryList.class.getName(), sub.getComponent().getClassName());
        assertEquals(15, sub.getIntExtra(ActProductCategoryList.EXTRA_PARENT, 0));
    }

    @Test
    public void postStripsShowTheStorePostsAndOpenThem() throws Exception {
        open();
        Adp_Main_Post all = (Adp_Main_Post) posts(6).getAdapter();
        // The all-posts strip holds ten posts starting with post 11. The category strip holds six,
        // starting with post 12.
        assertEquals(10, all.lst.size());
        assertEquals(11, all.lst.get(0).id);
        Adp_Main_Post category = (Adp_Main_Post) posts(7).getAdapter();
        assertEquals(6, category.lst.size());
        assertEquals(12, category.lst.get(0).id);
        posts(6).getChildAt(0).performClick();
        assertTrue(started().getStringExtra(ActWebView.EXTRA_URL).endsWith("/?p=11"));
        // The second strip's more button opens the posts list for category 5, which is passed as a
        // string extra.
        page.getChildAt(7).findViewById(R.id.inflate_liner_btnmore).performClick();
        Intent more = started();
        assertEquals(ActPostsList.class.getName(), more.getComponent().getClassName());
        assertEquals("5", more.getStringExtra("cat_id"));

        // A strip set up directly with the category padded by spaces, " 5 ", must still end up
        // with the same six posts as category 5.
        PBE_PostsList padded = new PBE_PostsList(activity);
        padded.Setup("Guides", " 5 ", 2);
        RecyclerView list = padded.findViewById(R.id.inflate_recyclerview_reclist);
        AppHost.until(() -> list.getAdapter() instanceof Adp_Main_Post && ((Adp_Main_Post) list.getAdapter()).lst.size() == 6);
    }

    @Test
    public void slidesOpenTheGalleryOrTheirAction() throws Exception {
        open();
        // The first slide opens the gallery with all three images. The second runs its own action
        // and opens the laptops category in the web view.
        slide(0, 0).getChildAt(0).performClick();
        Intent gallery = started();
        assertEquals(Act_Pgallery.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, gallery.getStringArrayListExtra("images").size());
        slide(0, 1).getChildAt(0).performClick();
        assertTrue(started().getStringExtra(ActWebView.EXTRA_URL).endsWith("/?product_cat=laptops"));
    }

    @Test
    public void vendorSlidesOpenOutsideOrInTheWebView() throws Exception {
        open();
        // The vendor slider's first slide opens an outside ACTION_VIEW intent, and its second
        // opens the store's vendor page in ActWebView. The final null check shows that nothing
        // else was started.
        slide(2, 0).getChildAt(0).performClick();
        Intent outside = started();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/vendor", outside.getDataString());
        slide(2, 1).getChildAt(0).performClick();
        assertEquals(site + "/vendor/", started().getStringExtra(ActWebView.EXTRA_URL));
        assertNull(started());
    }
}
