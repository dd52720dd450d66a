/*
 * Opens the store's product search page in the shared web view, supplying the search link and the
 * search title string.
 */
package com.mivanix.FeaturesZone.Product.Views;

import com.computertak.R;
import com.mivanix.API.LinkMaker;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;

/**
 * The store's product search page.
 */
public class ActSearchProduct extends ActWebView {

    @Override
    protected String pageUrl() {
        return LinkMaker.getSearchLINK(this);
    }

    @Override
    protected int titleRes() {
        return R.string.search;
    }
}
