/*
 * Binds a list of posts to rows that all share one layout, each showing the post title in the app
 * font and its image loaded by Glide. Tapping a row opens that post by its id through
 * ActionManager. The font is read once in the constructor and set when each holder is created, so
 * recycled rows keep it without setting it again on bind.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;
import com.mivanix.Helper.HelperClass;

import java.util.List;

/**
 * Post cells with title and image; a tap opens the post. Every cell type uses the same cell, the
 * list's layout manager arranges them.
 */
public class Adp_Main_Post extends RecyclerView.Adapter<Adp_Main_Post.ViewHolder> {

    public final List<ObjPost> lst;
    private final Context context;
    private final Typeface TF;

    public Adp_Main_Post(Context context, List<ObjPost> lst, int cellType) {
        this.context = context;
        // The caller's list is kept by reference, so the rows follow its current contents and
        // size.
        this.lst = lst;
        TF = Pref.GetFontApp(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.raw_post, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ObjPost post = lst.get(position);
        holder.title.setText(post.title);
        // The image URL is percent-encoded first so that spaces or non-ASCII file names in the
        // path still load.
        Glide.with(context).load(HelperClass.Encode_Url(post.image)).into(holder.img);
        // The listener captures this row's post, and a recycled holder gets a new listener on each
        // bind, so a tap always opens the post now shown.
        holder.itemView.setOnClickListener(v -> new ActionManager(context).goPostPageWithID(post.id));
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView img;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.post_title);
            // Set here rather than in onBindViewHolder, so the typeface is applied once for each
            // created view.
            title.setTypeface(TF);
            img = view.findViewById(R.id.post_img);
        }
    }
}
