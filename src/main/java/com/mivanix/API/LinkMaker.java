/*
 * Every builder appends a fixed path and query to the store address, which is read from Pref at
 * call time. A newly saved address therefore takes effect on the next link built. Arguments are
 * appended as given, without encoding.
 */
package com.mivanix.API;

import android.content.Context;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;

/**
 * The store's links, each made from the store address kept under Pref_SubDomain_Url.
 */
public class LinkMaker {

    /**
     * With no address saved this is "", and every link becomes a bare path such as "/cart/".
     */
    private static String site(Context context) {
        return Pref.GetValue(context, Pref.Pref_SubDomain_Url, "");
    }

    public static String getPostLINK(Context context, int count, int offset) {
        return site(context) + "/wp-json/wp/v2/posts?per_page=" + count + "&offset=" + offset + "&_embed";
    }

    public static String getPostCatLINK(Context context, int count, int offset, String catId) {
        return getPostLINK(context, count, offset) + "&categories=" + catId;
    }

    public static String getPostSiteUrl(Context context, String id) {
        return site(context) + "/?p=" + id;
    }

    public static String getMainPageLINK(Context context) {
        return site(context) + "/wp-json/app/v1/main-page";
    }

    public static String getProductCatLINK(Context context) {
        return site(context) + "/wp-json/wc/store/v1/products/categories";
    }

    /**
     * The store's product list of the filter's tag, or else of its category.
     */
    public static String getProductListLINK(Context context, ProductFilter filter) {
        // A set tag wins even when a category is set too.
        if (filter.tag_slug != null) {
            return site(context) + "/?product_tag=" + filter.tag_slug;
        }
        return site(context) + "/?product_cat=" + filter.cat_slug;
    }

    public static String getCartLINK(Context context) {
        return site(context) + "/cart/";
    }

    public static String getSearchLINK(Context context) {
        return site(context) + "/?post_type=product&s=";
    }
}
