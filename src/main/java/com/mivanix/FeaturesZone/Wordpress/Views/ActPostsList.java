package com.mivanix.FeaturesZone.Wordpress.Views;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.computertak.R;
import com.mivanix.CustomViewes.BarActivity;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.PBE_PostsList;

/**
 * The posts of the category of extra "cat_id" (a String id, or 0 or "0" for all posts) under extra
 * "title".
 */
public class ActPostsList extends BarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithBar(R.layout.act_list);
        String title = getIntent().getStringExtra("title");
        setBarTitle(title);
        // get plus String.valueOf takes an int or a String extra alike: 4 and "4" both give "4".
        String catId = String.valueOf(getIntent().getExtras().get("cat_id"));
        PBE_PostsList posts = new PBE_PostsList(this);
        ((FrameLayout) findViewById(R.id.content)).addView(posts);
        // "0" becomes "", which Setup takes as all posts; 2 is the cell type.
        posts.Setup(title, catId.equals("0") ? "" : catId, 2);
    }
}
