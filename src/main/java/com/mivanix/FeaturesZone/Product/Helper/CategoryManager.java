/*
 * Keeps the store's product categories as raw JSON text in preferences and parses that text on
 * every read. refresh downloads a new copy, saves it only if it parses, and sets the sync flag.
 * getCategories and getCategoryBySlug read whatever copy is saved, which is an empty list before
 * any save.
 */
package com.mivanix.FeaturesZone.Product.Helper;

import android.content.Context;

import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.API.Parse;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Product.Objects.ObjProductCategory;

import java.util.List;

/**
 * The store's product categories, kept under Pref_ProductCat and refreshed from the store.
 */
public class CategoryManager {

    private final Context context;

    public CategoryManager(Context context) {
        this.context = context;
    }

    public List<ObjProductCategory> getCategories() {
        return Parse.getProductCategories(Pref.GetValue(context, Pref.Pref_ProductCat, "[]"));
    }

    public ObjProductCategory getCategoryBySlug(String slug) {
        // Linear search over a freshly parsed list: the first category whose slug matches is
        // returned, and null means none matched.
        for (ObjProductCategory category : getCategories()) {
            if (category.slug.equals(slug)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Fetches the categories and keeps them when they read well, then runs done; on a failure
     * the kept ones stay.
     */
    public void refresh(final Runnable done) {
        FetchData fd = new FetchData(context);
        fd.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String result) {
                try {
                    // Parsed only as a check: a RuntimeException from bad data skips both writes
                    // below, so the old copy and the sync flag stay as they were.
                    Parse.getProductCategories(result);
                    Pref.SetValue(context, Pref.Pref_ProductCat, result);
                    Pref.SetValue(context, Pref.Pref_IS_SYNC_CATS, true);
                } catch (RuntimeException ignored) {
                }
                // done runs in both callbacks, after a save, after bad data or after a network
                // error, so callers can draw from the saved copy in each case.
                done.run();
            }

            @Override
            public void onError(Exception ex) {
                done.run();
            }
        });
        fd.excute(LinkMaker.getProductCatLINK(context));
    }
}
