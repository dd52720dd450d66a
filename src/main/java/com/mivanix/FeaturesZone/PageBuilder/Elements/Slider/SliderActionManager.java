/*
 * Turns a slide's numeric action and text value into navigation: a product page, a filtered
 * product list, a post, a post category list, an outside app for the link, or the in-app web view.
 * Actions 2, 3, 4 and 6 go through ActionManager, while actions 1 and 5 build their own intents
 * here.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.Slider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mivanix.AppSetting.ActionManager;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.FeaturesZone.Product.Views.ActViewProduct;

/**
 * Runs a slide's action on its value: 1 product id, 2 product category slug, 3 post id, 4 post
 * category id, 5 external link, 6 in-app link. Other actions do nothing.
 */
public class SliderActionManager {

    private final Context context;

    public SliderActionManager(Context context) {
        this.context = context;
    }

    /**
     * title is read only by action 4, where it becomes the post list's title.
     */
    public void sliderAction(int action, String value, String title) {
        switch (action) {
            case 1:
                Intent product = new Intent(context, ActViewProduct.class);
                product.putExtra("ext_id", value);
                context.startActivity(product);
                break;
            case 2:
                ProductFilter filter = new ProductFilter();
                filter.cat_slug = value;
                new ActionManager(context).goProductList(filter);
                break;
            case 3:
                // Actions 3 and 4 parse value as an int, so a non-numeric value throws
                // NumberFormatException before any screen opens.
                new ActionManager(context).goPostPageWithID(Integer.parseInt(value));
                break;
            case 4:
                new ActionManager(context).goPostsListWithCatID(Integer.parseInt(value), title);
                break;
            case 5:
                // ACTION_VIEW passes the parsed link to the system, which opens it outside the
                // app.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                break;
            case 6:
                new ActionManager(context).goWebViewWithUrl(value);
                break;
        }
    }
}
