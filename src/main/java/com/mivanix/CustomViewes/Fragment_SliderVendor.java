/*
 * Shows one vendor slide as a fragment, with the same argument Bundle and Glide image loading as
 * Fragment_Slider but a different click outcome. Clicking the image rebuilds an Obj_Slider from
 * the arguments. For action 5, the value goes to whichever app can view it as a URI. Every other
 * action opens the value in the app's web view through ActionManager.
 */
package com.mivanix.CustomViewes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.computertak.R;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.FeaturesZone.PageBuilder.Obj_Slider;
import com.mivanix.Helper.HelperClass;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SliderVendor extends Fragment {

    public static Fragment_SliderVendor newInstance(String title, String ImageUrl, int type, String value, List<String> imgs, int res) {
        Fragment_SliderVendor myFragment = new Fragment_SliderVendor();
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

    public Fragment_SliderVendor() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt("res"), container, false);
        ImageView iv = view.findViewById(R.id.iv_icon);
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
                // For action 5 with the value "tel:123", Uri.parse yields a tel URI and
                // ACTION_VIEW lets the system pick the handler; if no activity matches,
                // startActivity throws ActivityNotFoundException.
                if (objSlider.getAction() == 5) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(objSlider.getValue()));
                    startActivity(i);
                } else {
                    // Any action other than 5, including 0, treats the value as a URL for the
                    // in-app web view.
                    ActionManager actionManager = new ActionManager(getContext());
                    actionManager.goWebViewWithUrl(objSlider.getValue());
                }
            }
        });
        return view;
    }
}
