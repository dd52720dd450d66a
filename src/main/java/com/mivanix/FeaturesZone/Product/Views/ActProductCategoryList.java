/*
 * Lists the product categories under one parent in a two-column grid of buttons. It first
 * refreshes the categories from the store and only then fills the grid from the saved copy, so a
 * failed refresh still shows what was saved before. Each category becomes a button whose type
 * marks whether it has subcategories, with colours taken from preferences.
 */
package com.mivanix.FeaturesZone.Product.Views;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.BarActivity;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors.AdpButtonsList;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.ObjPBEButton;
import com.mivanix.FeaturesZone.Product.Helper.CategoryManager;
import com.mivanix.FeaturesZone.Product.Objects.ObjProductCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's product categories under the parent of extra "parent" (0, the top level, when
 * absent): one with children opens its sub-list, one without its products.
 */
public class ActProductCategoryList extends BarActivity {

    public static final String EXTRA_PARENT = "parent";
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithBar(R.layout.act_list);
        setBarTitle(context.getString(R.string.category));
        list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        ((FrameLayout) findViewById(R.id.content)).addView(list);
        final CategoryManager manager = new CategoryManager(this);
        // The grid stays empty until refresh calls back, because fill runs only inside that
        // callback.
        manager.refresh(() -> fill(manager.getCategories()));
    }

    private void fill(List<ObjProductCategory> categories) {
        int parent = getIntent().getIntExtra(EXTRA_PARENT, 0);
        List<ObjPBEButton> items = new ArrayList<>();
        for (ObjProductCategory category : categories) {
            if (category.parent != parent) {
                continue;
            }
            String type = "category";
            // Scans every category for one whose parent is this id, which takes quadratic time in
            // the number of categories. For example, category 5 becomes sub_cat_product if any
            // category has parent 5, and stays category otherwise.
            for (ObjProductCategory child : categories) {
                if (child.parent == category.id) {
                    type = "sub_cat_product";
                }
            }
            // The slug becomes the button's value, the name its title, and the image is left
            // empty.
            items.add(new ObjPBEButton(type, category.name, category.slug, ""));
        }
        Pref pref = new Pref(this);
        // The saved colours have no "#", so one is added before parsing: "FF0000" becomes
        // "#FF0000". A malformed value makes Color.parseColor throw IllegalArgumentException.
        list.setAdapter(new AdpButtonsList(this, items, AdpButtonsList.CELL_TYPE_1,
                Color.parseColor("#" + pref.GetValue(Pref.Pref_COLOR_CATLISTBUTTON_BG, Pref.Pref_COLOR_CATLISTBUTTON_BG_Defult)),
                Color.parseColor("#" + pref.GetValue(Pref.Pref_COLOR_CATLISTBUTTON_TEXT, Pref.Pref_COLOR_CATLISTBUTTON_TEXT_Defult))));
    }
}
