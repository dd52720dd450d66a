/*
 * Robolectric tests for the message inbox activity, run against the app's real database. The tests
 * seed rows into the messages table of mivanix.db and start ActMsgInbox. They then check the
 * RecyclerView rows, the unread badge, the next started activity or the table itself. The sql
 * helper is the tests' only route to the database and also counts rows for assertions. put fills
 * every column except type, meta and seen from the id alone.
 */
package com.mivanix.FeaturesZone.PushNotification.Views;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.computertak.R;
import com.mivanix.AppSetting.DB.database.DataBase;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Product.Views.ActViewProduct;
import com.mivanix.FeaturesZone.WebView.Views.ActWebView;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MsgInboxTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Opening and closing DataBase comes first, so the file and its messages table exist before
     * the raw connection uses them. A null where counts every row, for example sql(null) after one
     * delete gives 1.
     */
    private long sql(String where, Object... row) {
        DataBase d = new DataBase(ctx);
        d.open();
        d.close();
        SQLiteDatabase db = ctx.openOrCreateDatabase("mivanix.db", 0, null);
        if (row.length > 0) {
            // The row must give exactly eight values in the table's column order, or execSQL
            // fails.
            db.execSQL("INSERT INTO messages VALUES (?,?,?,?,?,?,?,?)", row);
        }
        long n = DatabaseUtils.queryNumEntries(db, "messages", where);
        db.close();
        return n;
    }

    private void put(int id, String type, String meta, int seen) {
        // Ids map to readable values, so id 3 becomes title "T3" and content "<b>C3</b>". The
        // seventh value, 1000 * id, grows with the id, and the ordering test expects the highest
        // id at the top.
        sql(null, id, "T" + id, "<b>C" + id + "</b>", type, meta, seen, 1000L * id, "d" + id);
    }

    private ActMsgInbox start() {
        return Robolectric.buildActivity(ActMsgInbox.class).setup().get();
    }

    /**
     * The child index is the row's place on screen, which the tests treat as its list position
     * while the list is unscrolled.
     */
    private static View row(ActMsgInbox a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rv_msg)).getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyInboxShowsEmptyViewThenAMessageAndItsBadgeOnResume() {
        ActivityController<ActMsgInbox> controller = Robolectric.buildActivity(ActMsgInbox.class).setup();
        ActMsgInbox a = controller.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_inbox).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_msg).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bar_txt_countbuy).getVisibility());
        assertEquals("پیامی ندارید", text(a.findViewById(R.id.empty_inbox), R.id.empty_inbox_text));
        put(1, "HTML", "", 0);
        // The new row only reaches the open screen through this pause and resume. Idling the main
        // looper runs any posted UI work before the badge and row asserts.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bar_txt_countbuy).getVisibility());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.bar_txt_countbuy));
        assertEquals("T1", text(row(a, 0), R.id.title));
    }

    @Test
    public void listsNewestFirstWithUnreadCountAndTapOpensHtmlMessage() {
        put(1, "HTML", "", 0);
        put(2, "LINK", "http://x", 1);
        put(3, "HTML", "", 0);
        ActMsgInbox a = start();
        assertEquals(View.GONE, a.findViewById(R.id.empty_inbox).getVisibility());
        assertEquals("T3", text(row(a, 0), R.id.title));
        assertEquals("T2", text(row(a, 1), R.id.title));
        assertEquals("T1", text(row(a, 2), R.id.title));
        // The badge counts only unseen rows: ids 1 and 3 were put with seen 0 and id 2 with 1,
        // giving "2".
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.bar_txt_countbuy));
        row(a, 2).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(ActViewMsg.class.getName(), it.getComponent().getClassName());
        assertEquals("T1", it.getStringExtra("title"));
        assertEquals("<b>C1</b>", it.getStringExtra("content"));
        // Opening a message must also mark it seen in the table, not only on screen.
        assertEquals(1, sql("id = 1 AND seen = 1"));
    }

    @Test
    public void eachTypeOpensItsScreen() {
        Pref.SetValue(ctx, Pref.Pref_SubDomain_Url, "http://shop");
        put(1, "POST", "7", 0);
        put(2, "PRD", "8", 0);
        put(3, "PRD_CAT", "shoes", 0);
        put(4, "LINK", "http://x/y", 0);
        put(5, "POST_CAT", "9", 0);
        ActMsgInbox a = start();
        Intent[] it = new Intent[5];
        // Rows are newest first, so click i hits row 4 - i. For example, i = 0 clicks row 4, which
        // is id 1 (POST), so it[i] always belongs to id i + 1.
        for (int i = 0; i < 5; i++) {
            row(a, 4 - i).performClick();
            it[i] = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(ActWebView.class.getName(), it[0].getComponent().getClassName());
        assertEquals("http://shop/?p=7", it[0].getStringExtra("url"));
        assertEquals(ActViewProduct.class.getName(), it[1].getComponent().getClassName());
        assertEquals("8", it[1].getStringExtra("ext_id"));
        assertEquals("http://shop/?product_cat=shoes", it[2].getStringExtra("url"));
        assertEquals(ActWebView.class.getName(), it[3].getComponent().getClassName());
        assertEquals("http://x/y", it[3].getStringExtra("url"));
        assertEquals(ActPostsList.class.getName(), it[4].getComponent().getClassName());
        assertEquals("9", it[4].getStringExtra("cat_id"));
    }

    @Test
    public void longPressSharesOrDeletesTheMessage() {
        put(1, "HTML", "", 0);
        put(2, "HTML", "", 0);
        ActMsgInbox a = start();
        View r = row(a, 1);
        r.performLongClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.show_menu).getVisibility());
        r.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline and the content with its HTML tags left in.
        assertEquals("T1\n<b>C1</b>", send.getStringExtra(Intent.EXTRA_TEXT));
        r.performLongClick();
        r.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_msg);
        assertEquals(1, list.getChildCount());
        assertEquals("T2", text(row(a, 0), R.id.title));
        // Delete must remove the row from the table as well as from the list, leaving only id 2.
        assertEquals(0, sql("id = 1"));
        assertEquals(1, sql(null));
    }

    @Test
    public void rowReboundAfterADeleteShowsItsOwnMessage() {
        put(1, "HTML", "", 0);
        put(2, "HTML", "", 0);
        put(3, "POST_CAT", "9", 1);
        ActMsgInbox a = start();
        // Row 0 holds id 3 (POST_CAT, already seen) and row 1 holds id 2, whose menu is left open.
        // After id 3 is deleted, both views are expected to be rebound to other messages.
        View r = row(a, 0);
        View open = row(a, 1);
        open.performLongClick();
        r.performLongClick();
        assertEquals(View.GONE, r.findViewById(R.id.share).getVisibility());
        r.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same View objects must now show their new messages. Row 0 takes T2's title, its
        // unseen background and a visible share entry. Row 1 takes T1 with its menu closed, so no
        // state from the deleted or previous message carries over.
        assertSame(r, row(a, 0));
        assertEquals("T2", text(r, R.id.title));
        assertSame(open, row(a, 1));
        assertEquals("T1", text(open, R.id.title));
        assertEquals(View.GONE, open.findViewById(R.id.show_menu).getVisibility());
        assertEquals(a.getResources().getColor(R.color.inbox_unseen), ((ColorDrawable) r.getBackground()).getColor());
        r.performLongClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.share).getVisibility());
    }
}
