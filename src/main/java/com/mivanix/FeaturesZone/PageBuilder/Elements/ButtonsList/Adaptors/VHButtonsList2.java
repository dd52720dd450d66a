/*
 * Holds the card, title and image of a type-2 cell and styles them once at creation: the title
 * text and the image background both use txtColor, while the card takes bgColor.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

class VHButtonsList2 extends RecyclerView.ViewHolder {
    public TextView title;
    public CardView cv;
    public ImageView img;

    VHButtonsList2(final View view, int bgColor, int txtColor) {
        super(view);
        this.title = view.findViewById(R.id.viewholder_pbe_button_slide_2_title);
        this.cv = view.findViewById(R.id.viewholder_pbe_button_slide_2_cv);
        this.img = view.findViewById(R.id.viewholder_pbe_button_slide_2_img);

        this.title.setTypeface(Pref.GetFontApp(view.getContext()));
        this.title.setTextColor(txtColor);
        this.cv.setCardBackgroundColor(bgColor);
        // The image's background shows through wherever the loaded picture is transparent or not
        // yet loaded.
        this.img.setBackgroundColor(txtColor);

        this.cv.setOnClickListener(AdpButtonsList.onItemClick);
    }
}
