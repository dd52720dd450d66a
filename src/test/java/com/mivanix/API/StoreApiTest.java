/*
 * Checks under Robolectric that LinkMaker builds links from the store address saved in
 * preferences, and that Parse reads posts and the main page and rejects text that is not JSON.
 * Each test sets its own inputs through the real Pref on the test application.
 */
package com.mivanix.API;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.PageBuilder.PBObject;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class StoreApiTest {

    @Test
    public void linksFollowTheStoreAddress() {
        // The address must be saved first, since every link getter reads it from preferences.
        Pref.SetValue(RuntimeEnvironment.getApplication(), Pref.Pref_SubDomain_Url, "http://s");
        // The arguments 10 and 20 become per_page and offset, and "4" becomes the categories
        // filter.
        assertEquals("http://s/wp-json/wp/v2/posts?per_page=10&offset=20&_embed&categories=4",
                LinkMaker.getPostCatLINK(RuntimeEnvironment.getApplication(), 10, 20, "4"));
        ProductFilter filter = new ProductFilter();
        filter.cat_slug = "c";
        assertEquals("http://s/?product_cat=c", LinkMaker.getProductListLINK(RuntimeEnvironment.getApplication(), filter));
        // With both slugs set, the tag wins: the expected link carries only product_tag.
        filter.tag_slug = "t";
        assertEquals("http://s/?product_tag=t", LinkMaker.getProductListLINK(RuntimeEnvironment.getApplication(), filter));
    }

    @Test
    public void parseReadsPostsAndPageAndRejectsBadJson() throws Exception {
        List<ObjPost> posts = Parse.getPost(null, "[{\"id\":3,\"date\":\"d\",\"title\":{\"rendered\":\"A\"}},"
                + "{\"id\":4,\"title\":{\"rendered\":\"B\"},\"_embedded\":{\"wp:featuredmedia\":[{\"source_url\":\"u\"}]}}]");
        assertEquals("A", posts.get(0).title);
        // A post without _embedded media keeps image "", the field's default.
        assertEquals("", posts.get(0).image);
        assertEquals("u", posts.get(1).image);
        // The "video" element has an unknown type and is dropped, leaving one PostList, and with
        // no popup key the popup stays "".
        PBObject page = Parse.getMainPage("{\"elements\":[{\"type\":\"video\"},{\"type\":\"posts\",\"title\":\"P\",\"catId\":\"\",\"cellType\":2}]}");
        assertEquals("", page.popup);
        assertEquals(1, page.elements.size());
        assertTrue(page.elements.get(0) instanceof PBObject.PostList);
        try {
            // HTML in place of JSON must throw JSONException, so reaching fail() means the text
            // was accepted.
            Parse.getPost(null, "<html>");
            fail();
        } catch (JSONException expected) {
        }
    }
}
