/*
 * Holds the title, image and container of a type-4 cell and styles them once at creation: the
 * title gets the app font in bold with txtColor, and the image background takes bgColor.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

class VHButtonsList4 extends RecyclerView.ViewHolder {
    public TextView title;
    public LinearLayout ll;
    public ImageView img;

    VHButtonsList4(final View view, int bgColor, int txtColor) {
        super(view);
        this.title = view.findViewById(R.id.viewholder_pbe_button_slide_4_title);
        this.ll = view.findViewById(R.id.viewholder_pbe_button_slide_4_ll);
        this.img = view.findViewById(R.id.viewholder_pbe_button_slide_4_img);

        this.title.setTypeface(Pref.GetFontApp(view.getContext()), Typeface.BOLD);
        this.title.setTextColor(txtColor);
        this.img.setBackgroundColor(bgColor);
        // The LinearLayout, not the image, is the click target, matching where bindViewHolder4
        // stores the tag.
        this.ll.setOnClickListener(AdpButtonsList.onItemClick);
    }

}
