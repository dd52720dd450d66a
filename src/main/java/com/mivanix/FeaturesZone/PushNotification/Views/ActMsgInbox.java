/*
 * Shows the inbox of stored messages with an unread-count badge in the top bar. onCreate sets the
 * layout direction, layout and status bar colour, then finds views, applies colours from
 * preferences, wires the back button and builds the list. onResume rebuilds the list and the
 * badge, so returning from a message shows its new seen state. When the database has no messages,
 * the empty-inbox view replaces the list.
 */
package com.mivanix.FeaturesZone.PushNotification.Views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.DB.database.DataBase;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.CircularTextView;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.PushNotification.Adaptors.Adp_MsgInbox;
import com.mivanix.FeaturesZone.PushNotification.Objects.ObjMessage;

import java.util.ArrayList;

public class ActMsgInbox extends AppCompatActivity {

    private CircularTextView txt_countbuy;
    private TextView txt_back;
    private TextView ico_back;
    private RelativeLayout bar;
    private Pref pref;
    private Typeface TF;
    private Typeface Iconfont;
    private RecyclerView rvMsg;
    private TextView bar_txt_buy;
    private LinearLayout bar_rl_back;
    private LinearLayout llNoMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyDirection md = new MyDirection(this);
        md.Init();
        setContentView(R.layout.act_msg_inbox);

        TF = Pref.GetFontApp(getApplicationContext());
        Iconfont = Pref.GetFontAwesome(this);

        pref = new Pref(getApplicationContext());


        // setStatusBarColor exists only from API 21 and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Color.parseColor throws IllegalArgumentException
        // if the stored value is not a valid hex colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        getWindow().getDecorView().setLayoutDirection(md.GetLayoutDirection());

        // FindView must come first, because setSetting, Listener, setRV and show_no_read_msg all
        // use the fields it fills.
        FindView();
        setSetting();
        Listener();
        setRV();
        show_no_read_msg();


    }

    private void setRV() {
        // The emptiness check and the adapter's list come from two separate queries. A new adapter
        // is built on each call, so the rows always reflect the database at that moment.
        if (get_list_msg().size() != 0) {
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
            Adp_MsgInbox adp = new Adp_MsgInbox(get_list_msg(), this);
            rvMsg.setLayoutManager(manager);
            rvMsg.setAdapter(adp);
            rvMsg.setVisibility(View.VISIBLE);
            llNoMessage.setVisibility(View.GONE);
        } else {
            rvMsg.setVisibility(View.GONE);
            llNoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the database, reads every message through the DAO and closes it; the list returned
     * here becomes the adapter's own list.
     */
    private ArrayList<ObjMessage> get_list_msg() {
        DataBase db = new DataBase(this);
        db.open();

        ArrayList<ObjMessage> list = db.getMessage_Dao().all();
        db.close();
        return list;
    }

    @Override
    protected void onResume() {
        setRV();
        show_no_read_msg();
        super.onResume();
    }

    private void show_no_read_msg() {
        DataBase db = new DataBase(this);
        db.open();
        // The database is closed only after the count is read and the badge is set, in both
        // branches.
        int count = db.getMessage_Dao().count_no_read_msg();
        // With count 0 the badge is hidden; a later nonzero count in onResume shows it again.
        if (count != 0) {
            txt_countbuy.setText("" + count);
            txt_countbuy.setVisibility(View.VISIBLE);
        } else
            txt_countbuy.setVisibility(View.GONE);
        db.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void FindView() {

        txt_back = findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        ico_back = findViewById(R.id.bar_img_back);
        ico_back.setTypeface(Iconfont);

        bar = findViewById(R.id.bar);
        rvMsg = findViewById(R.id.rv_msg);
        bar_txt_buy = findViewById(R.id.bar_txt_buy);
        bar_txt_buy.setTypeface(Iconfont);
        txt_countbuy = findViewById(R.id.bar_txt_countbuy);
        // The stroke and white fill set here are a starting state; setSetting replaces the colours
        // from preferences.
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");
        txt_countbuy.setTypeface(TF);
        bar_rl_back = findViewById(R.id.bar_rl_back);
        llNoMessage = findViewById(R.id.empty_inbox);
        TextView txtIcoInbox = findViewById(R.id.empty_inbox_ic);
        TextView txtNoMessageInbox = findViewById(R.id.empty_inbox_text);
        txtIcoInbox.setTypeface(Iconfont);
        txtNoMessageInbox.setTypeface(TF);

    }

    private void setSetting() {

        // Preference values are stored without "#", which is added before parsing; the second
        // argument to GetValue is the fallback.
        bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));
        ico_back.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));

        bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        // The badge inverts the bar colours: its text and stroke use the bar background colour and
        // its fill uses the bar text colour, so it stands out on the bar.
        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        txt_countbuy.setSolidColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff"));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));

        bar_txt_buy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_TXT", "ffffff")));


    }

    private void Listener() {
        bar_rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
