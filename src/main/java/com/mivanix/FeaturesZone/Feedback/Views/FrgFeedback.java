/*
 * Which controls appear is read from the static flags when the view is built, so changing them
 * afterwards affects only later views. Changing the stars saves them under pref_rate_app, shows a
 * thank-you toast and removes the fragment. Opening the market starts the market link and then
 * removes the fragment. The close button only removes it.
 */
package com.mivanix.FeaturesZone.Feedback.Views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SetFont;
import com.mivanix.CustomViewes.ToastAlert;

/**
 * Asks for the app's rating: stars kept in the app (dlg_rateInApp), the app's page in the market
 * of Market_App (dlg_rateInMarket), and close. Set the static fields before newInstance.
 */
public class FrgFeedback extends Fragment {

    public static final String PREF_RATE_APP = "pref_rate_app";
    /**
     * Static, so every instance shares it. "bazar" and "myket" pick those markets' links, and any
     * other value picks the generic market link.
     */
    public static String Market_App = "";
    public static boolean dlg_rateInMarket;
    public static boolean dlg_rateInApp;

    public static FrgFeedback newInstance() {
        return new FrgFeedback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_feedback, container, false);
        SetFont.applyTypeface(view, Pref.GetFontApp(getContext()));
        RatingBar rating = view.findViewById(R.id.feedback_rating);
        rating.setVisibility(dlg_rateInApp ? View.VISIBLE : View.GONE);
        rating.setOnRatingBarChangeListener((bar, stars, fromUser) -> {
            // The float rating is cut to an int, so 3.5 stars is saved as 3.
            Pref.SetValue(getContext(), PREF_RATE_APP, (int) stars);
            ToastAlert.makeText(getContext(), getString(R.string.thanks), ToastAlert.LENGTH_SHORT);
            ToastAlert.makeText2.show();
            close();
        });
        View market = view.findViewById(R.id.feedback_market);
        market.setVisibility(dlg_rateInMarket ? View.VISIBLE : View.GONE);
        market.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink() + getContext().getPackageName())));
            close();
        });
        view.findViewById(R.id.feedback_close).setOnClickListener(v -> close());
        return view;
    }

    private String marketLink() {
        switch (Market_App) {
            case "bazar":
                return "bazaar://details?id=";
            case "myket":
                return "myket://comment?id=";
            default:
                return "market://details?id=";
        }
    }

    private void close() {
        // The fragment removes itself through its own manager, and the view goes away once the
        // transaction runs.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
