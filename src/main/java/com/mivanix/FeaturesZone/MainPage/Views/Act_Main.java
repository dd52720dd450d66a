/*
 * onCreate applies the language, shows the loading dialog and starts a FetchData call for the
 * main-page link. The answer comes back on the main thread, where Parse turns it into a PBObject
 * and build adds one view per element to main_container in the page's order. A parse failure takes
 * the same path as a network failure: the dialog closes and a load-error toast shows. Slider
 * elements become horizontal strips of fragments, and button and post lists become their own
 * custom views.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.computertak.R;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.API.Parse;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.BarActivity;
import com.mivanix.CustomViewes.Fragment_Slider;
import com.mivanix.CustomViewes.Fragment_SliderVendor;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList.PBEButtonsList;
import com.mivanix.FeaturesZone.PageBuilder.Elements.PostList.PBE_PostsList;
import com.mivanix.FeaturesZone.PageBuilder.Obj_Slider;
import com.mivanix.FeaturesZone.PageBuilder.PBObject;
import com.mivanix.FeaturesZone.Product.Helper.CategoryManager;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The home tab: shows the loading dialog while it fetches the store's main page, then builds the
 * page's elements in order, shows its popup and refreshes the product categories.
 */
public class Act_Main extends BarActivity {

    private LinearLayout container;
    private DialogLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyDirection dir = new MyDirection(this);
        // The context Init returns is not kept; the call matters here because it updates the
        // resources' locale before setContentView inflates the layout.
        dir.Init();
        setContentView(R.layout.act_main);
        // Mirrors the whole window for right-to-left languages.
        getWindow().getDecorView().setLayoutDirection(dir.GetLayoutDirection());
        container = findViewById(R.id.main_container);
        container.setBackgroundColor(Color.parseColor("#" + new Pref(this).GetValue(Pref.Pref_COLOR_GENERAL_MAIN_BG, Pref.Pref_COLOR_GENERAL_MAIN_BG_Defult)));

        loading = new DialogLoading(this);
        // Shown before the request starts; both call back branches dismiss it.
        loading.show();
        FetchData fd = new FetchData(this);
        fd.setCallBack(new FetchData.onComplete() {
            @Override
            public void onDone(String result) {
                try {
                    // Parsing happens before dismissing, so a JSONException reaches onError with
                    // the dialog still open, and the dialog is dismissed exactly once.
                    PBObject page = Parse.getMainPage(result);
                    loading.dismiss();
                    build(page);
                } catch (JSONException e) {
                    // Sends bad JSON through the same error handling as a failed request.
                    onError(e);
                }
            }

            @Override
            public void onError(Exception ex) {
                loading.dismiss();
                ToastAlert.makeText(Act_Main.this, getString(R.string.load_error), ToastAlert.LENGTH_LONG);
                ToastAlert.makeText2.show();
            }
        });
        fd.excute(LinkMaker.getMainPageLINK(this));
    }

    private void build(PBObject page) {
        for (Object element : page.elements) {
            if (element instanceof PBObject.Slider) {
                addSlider((PBObject.Slider) element);
            } else if (element instanceof PBObject.ButtonList) {
                PBEButtonsList buttons = new PBEButtonsList(this);
                buttons.setup((PBObject.ButtonList) element);
                container.addView(buttons);
            } else if (element instanceof PBObject.PostList) {
                PBObject.PostList model = (PBObject.PostList) element;
                PBE_PostsList posts = new PBE_PostsList(this);
                container.addView(posts);
                posts.Setup(model.title, model.catId, model.cellType);
            }
        }
        // popup is "" when the page has none, and then no dialog is shown.
        if (!page.popup.equals("")) {
            new Dialog_Popup(this, page.popup).show();
        }
        // The categories are refreshed only after a successful load, and nothing waits on the
        // result.
        new CategoryManager(this).refresh(() -> {
        });
    }

    /**
     * A horizontal strip with one slide fragment a slide; every slide knows all the slider's
     * pictures for the gallery.
     */
    private void addSlider(PBObject.Slider slider) {
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        LinearLayout strip = new LinearLayout(this);
        scroll.addView(strip);
        container.addView(scroll);
        // Collected first so that every slide fragment gets the full list of pictures, not just
        // those before it.
        ArrayList<String> images = new ArrayList<>();
        for (Obj_Slider slide : slider.items) {
            images.add(slide.getPic());
        }
        for (Obj_Slider slide : slider.items) {
            FrameLayout frame = new FrameLayout(this);
            // A fresh id for each frame gives each fragment transaction its own target inside the
            // strip.
            frame.setId(View.generateViewId());
            strip.addView(frame);
            // The vendor flag, set from the slider_vendor type, picks the fragment class; both
            // classes get the same arguments and the slide_item layout.
            Fragment fragment = slider.vendor
                    ? Fragment_SliderVendor.newInstance(slide.getTitle(), slide.getPic(), slide.getAction(), slide.getValue(), images, R.layout.slide_item)
                    : Fragment_Slider.newInstance(slide.getTitle(), slide.getPic(), slide.getAction(), slide.getValue(), images, R.layout.slide_item);
            // Each slide is committed separately; commit runs later on the main thread, so the
            // fragments appear after this method returns.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commit();
        }
    }
}
