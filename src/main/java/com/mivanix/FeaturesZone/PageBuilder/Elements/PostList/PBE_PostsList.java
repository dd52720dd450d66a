/*
 * Shows a titled block of posts with a more button. The constructor inflates the layout, finds the
 * views, styles them from saved preferences and attaches the button listener, in that order, since
 * the later steps use the found views. Setup then picks a layout manager by cell type, shows a
 * shimmer placeholder and fetches posts for one category or for all posts; the callback appends
 * the parsed posts and hides the shimmer. The button reads catID and title only when tapped, so it
 * uses whatever Setup stored last.
 */
package com.mivanix.FeaturesZone.PageBuilder.Elements.PostList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.computertak.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.API.Parse;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SpacesItemDecoration;
import com.mivanix.CustomViewes.StyleShape;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.Adaptors.Adp_Main_Post;
import com.mivanix.FeaturesZone.Wordpress.Objects.ObjPost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PBE_PostsList extends RelativeLayout {

    private final Context context;
    private TextView txt;
    private Button btn;
    private ShimmerRecyclerView reclist;
    private String title;
    private int cellType;
    private int catID;
    private Adp_Main_Post adp;


    public PBE_PostsList(Context context) {
        super(context);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.pbe_postslist, this, true);
        findView();
        prepare();
        setListeners();
    }

    private void findView() {
        this.btn = findViewById(R.id.inflate_liner_btnmore);
        this.txt = findViewById(R.id.inflate_liner_txt);
        this.reclist = findViewById(R.id.inflate_recyclerview_reclist);
    }

    private void prepare() {
        Pref pref = new Pref(this.context);
        MyDirection direction = new MyDirection(this.context);
        direction.Init();


        btn.setText(context.getResources().getString(R.string.more));
        Typeface typeface_button = Pref.GetFontApp(context);
        btn.setTypeface(typeface_button);
        // Colours are stored as hex without '#', so one is prepended. The int minus 10 lowers only
        // the last byte when that byte is at least 10: the default f5363e parses to 0xFFF5363E,
        // and minus 10 gives 0xFFF53634.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(typeface_button);

        txt.setTextDirection(direction.GetTextDirection());
        txt.setLayoutDirection(direction.GetLayoutDirection());
        reclist.setNestedScrollingEnabled(false);
    }

    private void setListeners() {
        // Before Setup runs, catID is 0 and title is null, so a tap at that point opens the list
        // with those values.
        btn.setOnClickListener(view -> new ActionManager(context).goPostsListWithCatID(catID, title));
    }

    public void Setup(String title, String catId, int cellType) {
        this.cellType = cellType;
        // catId must be non-null; trim strips surrounding spaces before the blank check, so " 12 "
        // becomes 12.
        catId = catId.trim();
        // A blank id means no category and is stored as 0. Any other value, once trimmed, must
        // be a plain integer or parseInt throws NumberFormatException.
        if (catId.equals("")) {
            this.catID = 0;
        } else {
            this.catID = Integer.parseInt(catId);
        }
        this.title = title;
        // For a null title, String.valueOf shows the text "null" instead of throwing.
        txt.setText(String.valueOf(title));
        // Types 1 and 3 get a horizontal list, 2 a two-column vertical grid, and 4 a horizontal
        // grid of three rows with no spacing decoration.
        switch (cellType) {
            case 1:
            case 3:
                reclist.addItemDecoration(new SpacesItemDecoration(2, 2, 2, 2));
                LinearLayoutManager layoutManager_line = new LinearLayoutManager(context);
                layoutManager_line.setOrientation(LinearLayoutManager.HORIZONTAL);
                reclist.setLayoutManager(layoutManager_line);
                break;
            case 2:
                GridLayoutManager gridLayoutManager_grid = new GridLayoutManager(context, 2);
                reclist.setLayoutManager(gridLayoutManager_grid);
                reclist.addItemDecoration(new SpacesItemDecoration(2, 2, 2, 2));
                break;
            case 4:
                GridLayoutManager gridLayoutManager_grid_item2 = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
                reclist.setLayoutManager(gridLayoutManager_grid_item2);
                break;
        }
        // The adapter starts empty, and the shimmer stands in for rows until the fetch finishes or
        // fails.
        adp = new Adp_Main_Post(context, new ArrayList<>(), cellType);
        reclist.setAdapter(adp);
        reclist.showShimmerAdapter();
        String url;
        // A blank id gets the link to all posts, any other the link to its trimmed category.
        if (catId.equals("")) {
            url = LinkMaker.getPostLINK(context, 10, 0);

        } else {
            url = LinkMaker.getPostCatLINK(context, 10, 0, catId);
        }
        FetchData fd = new FetchData(context);
        fd.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String result) {
                List<ObjPost> lst = new ArrayList<>();
                try {
                    // If parsing throws, lst stays the empty list, so nothing is appended but the
                    // shimmer is still hidden.
                    lst = Parse.getPost(context, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posts are appended to the adapter's list rather than replacing it, then the
                // whole list is redrawn.
                adp.lst.addAll(lst);
                adp.notifyDataSetChanged();
                reclist.hideShimmerAdapter();
            }

            @Override
            public void onError(Exception ex) {
                // When the fetch fails, the block keeps its empty list and only the placeholder is
                // removed.
                reclist.hideShimmerAdapter();
            }
        });
        fd.excute(url);
    }

}
