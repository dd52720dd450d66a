/*
 * Shows a vertically scrolling column of images whose URLs come from the intent's "images" string
 * list, under the "title" extra. A RecyclerView is built in code and added to the content frame of
 * the shared list layout. An inline adapter loads each URL through Glide after percent-encoding
 * it.
 */
package com.mivanix.FeaturesZone.PictureGallery.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.CustomViewes.BarActivity;
import com.mivanix.Helper.HelperClass;

import java.util.List;

/**
 * Every image of extra "images", one under another, under extra "title".
 */
public class Act_Pgallery extends BarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithBar(R.layout.act_list);
        setBarTitle(getIntent().getStringExtra("title"));
        // The caller must pass "images": the adapter reads it by size and by index with no null
        // check.
        final List<String> images = getIntent().getStringArrayListExtra("images");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract,
                // and each bind looks up the image view again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView img = holder.itemView.findViewById(R.id.iv_icon);
                // Glide is tied to this activity, so loads follow its lifecycle.
                Glide.with(Act_Pgallery.this).load(HelperClass.Encode_Url(images.get(position))).into(img);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        ((FrameLayout) findViewById(R.id.content)).addView(list);
    }
}
