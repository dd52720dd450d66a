/*
 * Holds the single image of a type-3 cell, painting its background with bgColor and making the
 * image itself the click target, since this cell has no title or card.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;

class VHButtonsList3 extends RecyclerView.ViewHolder {
    public ImageView img;

    VHButtonsList3(View view, int bgColor) {
        super(view);
        this.img = view.findViewById(R.id.viewholder_pbe_button_slide_3_img);
        this.img.setBackgroundColor(bgColor);
        this.img.setOnClickListener(AdpButtonsList.onItemClick);
    }
}
