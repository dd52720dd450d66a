/*
 * Opens one product's store page in the shared web view, building the link from the "ext_id"
 * extra, the same key SliderActionManager sets for action 1.
 */
package com.mivanix.FeaturesZone.Product.Views;

import com.computertak.R;
import com.mivanix.API.LinkMaker;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;

/**
 * The store's page of the product of extra "ext_id".
 */
public class ActViewProduct extends ActWebView {

    @Override
    protected String pageUrl() {
        return LinkMaker.getPostSiteUrl(this, getIntent().getStringExtra("ext_id"));
    }

    @Override
    protected int titleRes() {
        return R.string.product;
    }
}
