/*
 * Shows one slide of an image slider as a fragment. newInstance packs the slide's title, image
 * URL, action type, value, gallery image list and layout resource into the arguments Bundle.
 * onCreateView inflates that layout, loads the encoded image URL into its iv_icon view with Glide
 * and attaches a click handler. On click, an Obj_Slider is rebuilt from the arguments: action 0
 * opens the picture gallery with the image list, and any other action is passed through an
 * ObjMainPage to SliderActionManager.
 */
package com.mivanix.CustomViewes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.FeaturesZone.PageBuilder.Elements.Slider.SliderActionManager;
import com.mivanix.FeaturesZone.PageBuilder.ObjMainPage;
import com.mivanix.FeaturesZone.PageBuilder.Obj_Slider;
import com.mivanix.FeaturesZone.PictureGallery.Views.Act_Pgallery;
import com.mivanix.Helper.HelperClass;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Slider extends Fragment {

    /**
     * The values go in the arguments Bundle so they survive the system recreating the fragment;
     * imgs must be an ArrayList or null, because any other List makes the cast throw
     * ClassCastException.
     */
    public static Fragment_Slider newInstance(String title, String ImageUrl, int type, String value, List<String> imgs, int res) {
        Fragment_Slider myFragment = new Fragment_Slider();
        Bundle args = new Bundle();
        args.putString("sl_title", title);
        args.putString("sl_pic", ImageUrl);
        args.putInt("sl_type", type);
        args.putString("sl_value", value);
        args.putStringArrayList("imgs", (ArrayList<String>) imgs);
        args.putInt("res", res);
        myFragment.setArguments(args);
        return myFragment;
    }

    public Fragment_Slider() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs the arguments set by newInstance; res chooses which layout is inflated, and
        // that layout must contain iv_icon.
        View view = inflater.inflate(getArguments().getInt("res"), container, false);
        ImageView iv = view.findViewById(R.id.iv_icon);
        // Any exception while encoding the URL or starting the load is swallowed, so the image
        // stays empty and view creation still succeeds.
        try {
            Glide.with(view.getContext()).load(HelperClass.Encode_Url(getArguments().getString("sl_pic"))).into(iv);
        } catch (Exception ignored) {

        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Obj_Slider objSlider = new Obj_Slider(getArguments().getString("sl_title"),
                        getArguments().getString("sl_pic"),
                        getArguments().getInt("sl_type"),
                        getArguments().getString("sl_value")
                );
                if (objSlider.getAction() == 0) {
                    Intent ii = new Intent(v.getContext(), Act_Pgallery.class);
                    ii.putStringArrayListExtra("images", getArguments().getStringArrayList("imgs"));
                    ii.putExtra("title", getArguments().getString("sl_title"));
                    startActivity(ii);
                } else {
                    ObjMainPage info = new ObjMainPage(objSlider.getTitle(), "", objSlider.getValue(), (long) objSlider.getAction(), "", 0, "");
                    SliderActionManager sam = new SliderActionManager(getContext());
                    sam.sliderAction(info.GetAction().intValue(), info.GetValue(), info.GetTitle());
                }
            }
        });
        return view;
    }
}
