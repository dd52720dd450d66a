/*
 * Supplies the cells of a horizontal row of page buttons, all built from the one layout chosen by
 * the cell type given at construction. Each holder class colours its views once when created, and
 * binding fills in the title, the image and a tag for each position. The tag is the ObjPBEButton,
 * stored on the exact view that the holder wired to the shared static click listener. That
 * listener reads it back and, by the button's type string, opens a filtered product list, a web
 * page or a product category list.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.ObjPBEButton;
import com.mivanix.FeaturesZone.Product.Helper.CategoryManager;
import com.mivanix.FeaturesZone.Product.Objects.ObjProductCategory;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.Helper.HelperClass;

import java.util.List;

public class AdpButtonsList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: getItemViewType returns whichever one was passed as cellType, and
     * onCreateViewHolder matches it to pick the layout and holder class.
     */
    public static final int CELL_TYPE_1 = 4001;
    public static final int CELL_TYPE_2 = 4002;
    public static final int CELL_TYPE_3 = 4003;
    public static final int CELL_TYPE_4 = 4004;
    private final List<ObjPBEButton> lst;
    private final Context context;
    private final int bgColor;
    private final int textColor;
    private final int cellType;


    public AdpButtonsList(Context context, List<ObjPBEButton> lst, int cellType, int bgColor, int textColor) {
        this.lst = lst;
        this.context = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.cellType = cellType;
    }

    /**
     * All four holder classes share this listener, so it keeps no per-cell state and relies on the
     * clicked view carrying its ObjPBEButton as tag, set during binding. The type string is first
     * mapped to a case code, and a type outside the four known strings keeps -1, so the click does
     * nothing.
     */
    public static final View.OnClickListener onItemClick = v -> {
        Context context = v.getContext();
        ObjPBEButton button = (ObjPBEButton) v.getTag();
        int caseType = -1;
        switch (button.getType()) {
            case "link":
                caseType = 2;
                break;
            case "tag":
                caseType = 1;
                break;
            case "category":
                caseType = 0;
                break;
            case "sub_cat_product":
                caseType = 3;
                break;
        }
        switch (caseType) {
            case 0:
                ProductFilter filter_cat = new ProductFilter();
                filter_cat.cat_slug = button.value;
                new ActionManager(context).goProductList(filter_cat);
                break;
            case 1:
                ProductFilter filter_tag = new ProductFilter();
                filter_tag.tag_slug = button.value;
                new ActionManager(context).goProductList(filter_tag);
                break;
            case 2:
                new ActionManager(context).goWebViewWithUrl(button.value);
                break;
            // Unlike the category case, this resolves the slug to a category through
            // CategoryManager and opens the category list by id; when no category is found, the
            // click is ignored.
            case 3:
                ObjProductCategory category = new CategoryManager(context).getCategoryBySlug(button.value);
                if (category != null) {
                    new ActionManager(context).goProductCatList(category.getId());
                }
                break;
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CELL_TYPE_1) {
            View item1 = LayoutInflater.from(context).inflate(R.layout.vh_buttons_list_1, parent, false);
            return new VHButtonsList1(item1, bgColor, textColor);
        }
        if (viewType == CELL_TYPE_2) {
            View item2 = LayoutInflater.from(context).inflate(R.layout.vh_buttons_list_2, parent, false);
            return new VHButtonsList2(item2, bgColor, textColor);
        }
        if (viewType == CELL_TYPE_3) {
            View item3 = LayoutInflater.from(context).inflate(R.layout.vh_buttons_list_3, parent, false);
            return new VHButtonsList3(item3, bgColor);
        }
        if (viewType == CELL_TYPE_4) {
            View item4 = LayoutInflater.from(context).inflate(R.layout.vh_buttons_list_4, parent, false);
            return new VHButtonsList4(item4, bgColor, textColor);
        }
        return null;
    }

    /**
     * Exactly one of these instanceof tests matches, since the four holders are separate classes
     * that each extend ViewHolder directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHButtonsList1) {
            this.bindViewHolder1(position, holder);
        }
        if (holder instanceof VHButtonsList2) {
            this.bindViewHolder2(position, holder);
        }
        if (holder instanceof VHButtonsList3) {
            this.bindViewHolder3(position, holder);
        }
        if (holder instanceof VHButtonsList4) {
            this.bindViewHolder4(position, holder);
        }
    }

    /**
     * Every position gets the same type, so the whole row shares one layout and any recycled cell
     * fits any position.
     */
    @Override
    public int getItemViewType(int position) {
        return cellType;
    }

    @Override
    public int getItemCount() {
        return this.lst.size();
    }

    private void bindViewHolder1(int position, RecyclerView.ViewHolder holder) {
        ObjPBEButton item = lst.get(position);
        VHButtonsList1 holder1 = (VHButtonsList1) holder;
        holder1.title.setText(item.getTitle());
        // The tag goes on cv because VHButtonsList1 attached onItemClick to cv, and onItemClick
        // casts this tag.
        holder1.cv.setTag(item);
    }

    private void bindViewHolder2(int position, RecyclerView.ViewHolder holder) {
        ObjPBEButton item = lst.get(position);
        VHButtonsList2 holder2 = (VHButtonsList2) holder;
        holder2.title.setText(item.getTitle());
        // The image URL passes through HelperClass.Encode_Url before Glide loads it, and a new
        // load into a recycled ImageView replaces the earlier request.
        Glide.with(context)
                .load(HelperClass.Encode_Url(item.img))
                .into(holder2.img);
        holder2.cv.setTag(item);
    }

    private void bindViewHolder3(int position, RecyclerView.ViewHolder holder) {
        ObjPBEButton item = lst.get(position);
        VHButtonsList3 holder3 = (VHButtonsList3) holder;
        Glide.with(context)
                .load(HelperClass.Encode_Url(item.img))
                .into(holder3.img);
        // This cell has no title, and its listener sits on the image itself, so the tag is stored
        // there.
        holder3.img.setTag(item);
    }

    private void bindViewHolder4(int position, RecyclerView.ViewHolder holder) {
        ObjPBEButton item = lst.get(position);
        VHButtonsList4 holder4 = (VHButtonsList4) holder;
        holder4.title.setText(item.getTitle());
        Glide.with(context)
                .load(HelperClass.Encode_Url(item.img))
                .into(holder4.img);
        // The tag goes on ll, the view VHButtonsList4 gave the click listener, not on the image.
        holder4.ll.setTag(item);
    }

}
