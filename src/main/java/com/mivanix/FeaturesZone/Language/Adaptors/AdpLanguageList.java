/*
 * Adapts a list of ObjLanguage entries for a RecyclerView. Each row shows the entry's title in the
 * app font and a flag drawable from ObjLanguage.getImg_lang. The row view carries its ObjLanguage
 * as its tag, and every row shares one click listener from the caller, so that listener reads the
 * tag to learn which language was picked.
 */
package com.mivanix.FeaturesZone.Language.Adaptors;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Objects.ObjLanguage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdpLanguageList extends RecyclerView.Adapter<AdpLanguageList.ViewHolder> {
    /**
     * Shared by every row, so the handler has to identify the item through v.getTag() rather than
     * by position.
     */
    private final View.OnClickListener onClick;
    /**
     * Kept as the caller's own list reference, so its size drives getItemCount directly.
     */
    private final List<ObjLanguage> mValues;
    private Typeface TF;
    private final Context context;

    public AdpLanguageList(List<ObjLanguage> items, Context context, View.OnClickListener onClick) {
        this.onClick = onClick;
        mValues = items;
        this.context = context;

        prepare();
    }

    private void prepare() {
        // Looked up once per adapter so that binding a row does not fetch the typeface again.
        TF = Pref.GetFontApp(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_rv_languages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // A null entry fails this check, so its row keeps whatever the recycled holder last
        // displayed.
        if (holder.mItem instanceof ObjLanguage) {
            //Fill data
            ObjLanguage mInfo = (ObjLanguage) holder.mItem;

            holder.title.setText(mInfo.title);
            //Set font
            holder.title.setTypeface(TF);

            // The tag is reset on every bind, so a click on a recycled holder reports the item now
            // shown, not the one it held before.
            holder.mView.setTag(mInfo);
            holder.mView.setOnClickListener(onClick);

            holder.img_flag.setImageResource(mInfo.getImg_lang());

        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;

        final TextView title;
        /**
         * Typed Object and only read back through the instanceof check in onBindViewHolder.
         */
        Object mItem;
        final CircleImageView img_flag;

        ViewHolder(View view) {
            super(view);
            mView = view;

            title = view.findViewById(R.id.name_lang);
            img_flag = view.findViewById(R.id.img_flag);

        }
    }
}
