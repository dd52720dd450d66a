package com.mivanix.AppSetting;

import android.content.Context;
import android.content.Intent;

import com.mivanix.API.LinkMaker;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.FeaturesZone.Product.Views.ActProductCategoryList;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;

/**
 * Opens the screen of an action: a web page, a post, a product list, a category's sub-list, a posts
 * list, or the app again from its start.
 */
public class ActionManager {

    /**
     * Only restartApp adds FLAG_ACTIVITY_NEW_TASK, so the other methods expect this to be an
     * Activity.
     */
    private final Context context;

    public ActionManager(Context context) {
        this.context = context;
    }

    public void goWebViewWithUrl(String url) {
        Intent intent = new Intent(context, ActWebView.class);
        intent.putExtra(ActWebView.EXTRA_URL, url);
        context.startActivity(intent);
    }

    public void goPostPageWithID(int id) {
        // For example, id 42 opens "/?p=42" on the store in the web view.
        goWebViewWithUrl(LinkMaker.getPostSiteUrl(context, "" + id));
    }

    public void goProductList(ProductFilter filter) {
        goWebViewWithUrl(LinkMaker.getProductListLINK(context, filter));
    }

    public void goProductCatList(int parentId) {
        Intent intent = new Intent(context, ActProductCategoryList.class);
        intent.putExtra(ActProductCategoryList.EXTRA_PARENT, parentId);
        context.startActivity(intent);
    }

    public void goPostsListWithCatID(int catId, String title) {
        Intent intent = new Intent(context, ActPostsList.class);
        // The category id goes as a string under "cat_id".
        intent.putExtra("cat_id", "" + catId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Starts the launcher screen in a new task, so every screen is made again (in the language
     * just saved, for example).
     */
    public void restartApp() {
        // Null when the package has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK; it drops every screen of the
        // old task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
