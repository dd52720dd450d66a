/*
 * Builds a styled Toast. makeText creates a makeText2, which makes a platform toast, applies the
 * app font and recolours its text and background from values stored in Pref. The toast, context,
 * message and length are static fields, so each makeText call replaces them and the static show()
 * displays whichever toast was built last.
 */
package com.mivanix.CustomViewes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.computertak.R;
import com.mivanix.AppSetting.pref.Pref;

public class ToastAlert {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static makeText2 makeText(Context ctx, String message, int d) {
        return new makeText2(ctx, message, d);
    }

    public static class makeText2 {

        static Toast toast;
        static Typeface TF;
        @SuppressLint("StaticFieldLeak")
        static Context ctx;
        static String message;
        final Pref pref;
        static int length;

        makeText2(Context context, String message, int d) {
            ctx = context;
            makeText2.message = message;
            length = d;
            TF = Pref.GetFontApp(context);
            pref = new Pref(context);
            toast = Toast.makeText(context, message, d);
            set_msg();
            setBg_toast();
        }

        public static void show() {
            toast.show();
        }

        void set_msg() {
            TextView v = toast.getView().findViewById(android.R.id.message);
            v.setPadding(5, 5, 5, 5);
            // Stored colours are hex digits without the leading '#'; for example, the default
            // ffffff becomes #ffffff, which is white.
            v.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
            v.setTypeface(TF);
        }

        private void setBg_toast() {
            View view = toast.getView();
            view.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.shape_login_create_new));
            // The drawable resource must resolve to a GradientDrawable, or this cast throws; an
            // alpha of 225 out of 255 leaves the background nearly opaque.
            GradientDrawable bgShape = (GradientDrawable) view.getBackground().getCurrent();
            bgShape.setColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
            bgShape.setAlpha(225);
        }
    }
}
