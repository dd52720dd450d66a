/*
 * Opens the store's cart in the shared web view, which loads the cart link given by pageUrl under
 * the basket title.
 */
package com.mivanix.FeaturesZone.Order.Views;

import com.computertak.R;
import com.mivanix.API.LinkMaker;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;

/**
 * The store's cart page.
 */
public class ActBasket extends ActWebView {

    @Override
    protected String pageUrl() {
        return LinkMaker.getCartLINK(this);
    }

    @Override
    protected int titleRes() {
        return R.string.basket;
    }
}
