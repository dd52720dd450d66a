/*
 * Inflates its layout into itself, then either setup overload attaches an AdpButtonsList to the
 * inner RecyclerView with a horizontal, non-reversed linear layout. The two overloads differ only
 * in where the list, colours and cell type come from.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.Adaptors.AdpButtonsList;
import com.mivanix.FeaturesZone.PageBuilder.PBObject;

import java.util.List;

public class PBEButtonsList extends LinearLayout {

    private final Context context;
    private RecyclerView reclist;

    public PBEButtonsList(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pbe_buttons_list, this, true);
        find_view();
    }

    private void find_view() {
        reclist = findViewById(R.id.rv_cat);
        // With nested scrolling off, the row does not coordinate its scrolling with a scrolling
        // parent.
        reclist.setNestedScrollingEnabled(false);
        reclist.setFocusable(false);
    }

    public void setup(List<ObjPBEButton> lst, String items_bg, String items_txt, int cell_type) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, before the adapter is built.
        int bgColor = Color.parseColor(items_bg);
        int txtColor = Color.parseColor(items_txt);
        AdpButtonsList adp = new AdpButtonsList(context, lst, cell_type, bgColor, txtColor);
        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        reclist.setAdapter(adp);
        reclist.setLayoutManager(lm);
    }

    public void setup(PBObject.ButtonList model) {

        AdpButtonsList adp = new AdpButtonsList(context, model.lst_items, model.cellType, Color.parseColor(model.colorBG), Color.parseColor(model.colorTxt));
        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        reclist.setAdapter(adp);
        reclist.setLayoutManager(lm);
    }
}
