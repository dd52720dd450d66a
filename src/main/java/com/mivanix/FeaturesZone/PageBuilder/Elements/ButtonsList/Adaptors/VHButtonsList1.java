/*
 * Holds the title and card of a type-1 button cell, applying the app font and the adapter's
 * colours once at creation so that binding only sets the text and the tag.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

class VHButtonsList1 extends RecyclerView.ViewHolder {
    public TextView title;
    public CardView cv;

    VHButtonsList1(final View view, int bgColor, int txtColor) {
        super(view);
        this.title = view.findViewById(R.id.viewholder_pbe_button_slide_1_title);
        this.cv = view.findViewById(R.id.viewholder_pbe_button_slide_1_cv);

        this.title.setTypeface(Pref.GetFontApp(view.getContext()));
        this.title.setTextColor(txtColor);
        this.cv.setCardBackgroundColor(bgColor);

        // The card is the click target, matching where bindViewHolder1 stores the tag.
        this.cv.setOnClickListener(AdpButtonsList.onItemClick);
    }


}
