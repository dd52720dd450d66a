/*
 * Shows the stored push-notification messages as inbox rows and handles taps and long presses on
 * them. The adapter keeps the same list object the caller passed in, so a delete here also removes
 * the item from the caller's list. Binding does three things: it fills the date by the current
 * language's calendar type, colours the row by seen state, and installs listeners on the row. A
 * tap marks the message seen in the database and opens a screen chosen by the message type. A long
 * press reveals a share/delete menu. The model's is_click flag records whether that menu is open,
 * and a tap, share or delete clears it.
 */
package com.mivanix.FeaturesZone.PushNotification.Adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appolica.flubber.Flubber;
import com.computertak.R;
import com.mivanix.API.LinkMaker;
import com.mivanix.AppSetting.ActionManager;
import com.mivanix.AppSetting.DB.database.DataBase;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.LangSetting;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.Order.Objects.ObjOrder_2Remove;
import com.mivanix.FeaturesZone.Product.Objects.ProductFilter;
import com.mivanix.FeaturesZone.Product.Views.ActViewProduct;
import com.mivanix.FeaturesZone.PushNotification.Objects.ObjMessage;
import com.mivanix.FeaturesZone.PushNotification.Views.ActViewMsg;
import com.mivanix.FeaturesZone.Wordpress.Views.ActPostsList;

import java.util.List;

public class Adp_MsgInbox extends RecyclerView.Adapter<Adp_MsgInbox.ViewHolder> implements View.OnLongClickListener {

    /**
     * Not a copy but the list given to the constructor; delete removes from it by position, and
     * the item count is read from it.
     */
    private final List<ObjMessage> mValues;
    private final Context context;
    private final MyDirection dir;
    private final Typeface TF;
    private final Pref pref;
    public boolean show_menu = false;

    /**
     * The font, the direction helper and Pref are built once here and reused by every ViewHolder,
     * so each row does not rebuild them.
     */
    public Adp_MsgInbox(List items, Context context) {
        mValues = items;
        this.context = context;
        TF = Pref.GetFontApp(context);
        dir = new MyDirection(context);
        pref = new Pref(context);

    }

    @Override
    public Adp_MsgInbox.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_inbox, parent, false);
        return new Adp_MsgInbox.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adp_MsgInbox.ViewHolder holder, final int position) {

        holder.mItem = mValues.get(position);

        if (holder.mItem instanceof ObjMessage) {
            final ObjMessage model = (ObjMessage) holder.mItem;
            holder.title.setText(model.getTitle());
            // LUNAR and SOLAR both show the model's long date; only GREGORIAN converts
            // receive_time through ObjOrder_2Remove. A calendar type matching no case sets no
            // text, so a recycled row would keep its previous date.
            switch (new LangSetting(context).getCurrentLang().getCalendarType()) {
                case LUNAR:
                    holder.date.setText(String.format("%s", model.getLongDate()));
                    break;
                case SOLAR:
                    holder.date.setText(String.format("%s", model.getLongDate()));
                    break;
                case GREGORIAN:
                    holder.date.setText(String.format("%s", ObjOrder_2Remove.getGregorainDate_AD(model.getReceive_time())));
                    break;
            }

            // Seen rows are white and unseen rows take the unseen colour, so a recycled row shows
            // the state of the message bound to it.
            if (model.getSeen() == 1) {
                holder.raw.setBackgroundColor(Color.WHITE);
            } else {
                holder.raw.setBackgroundColor(context.getResources().getColor(R.color.inbox_unseen));
            }
            // A bound row starts with its menu closed: the menu's share and delete act on the
            // message and position of the long press that opened it.
            holder.menu.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);
            // Clearing is_click here matches the closed menu above, so the first tap on a freshly
            // bound row navigates instead of only closing a menu.
            model.setIs_click(false);




                // The first tap on a row with its menu open only closes the menu and does not
                // navigate.
                holder.itemView.setOnClickListener(view -> {


                    if (model.isIs_click()) {
                        holder.date.setVisibility(View.VISIBLE);
                        holder.menu.setVisibility(View.GONE);
                        model.setIs_click(false);
                    } else if (!model.isIs_click()) {

                        // Seen state is updated in the model, the database and the background
                        // before navigating, so the row stays white when it is rebound and the
                        // inbox badge count drops on return.
                        if (model.getSeen() == 0) {

                            model.setSeen(1);
                            save_to_db(model);
                            holder.raw.setBackgroundColor(Color.WHITE);
                        }
                        // The type string picks the target, and meta_data carries its argument: a
                        // post id for POST, a product id for PRD, a category slug for PRD_CAT, a
                        // URL for LINK and a category id for POST_CAT. For any other type the tap
                        // only marks the message seen.
                        switch (model.getType()) {
                            case "HTML":
                                Intent it = new Intent(context, ActViewMsg.class);
                                it.putExtra("content", model.getContent());
                                it.putExtra("title", model.getTitle());
                                context.startActivity(it);

                                if (model.getSeen() == 0) {
                                    holder.raw.setBackgroundColor(Color.WHITE);
                                    model.setSeen(1);
                                    save_to_db(model);
                                }

                                break;
                            case "POST":

                                // Integer.parseInt throws NumberFormatException if meta_data is
                                // not a plain integer; for example, "42" opens post 42.
                                new ActionManager(context).goPostPageWithID(Integer.parseInt(model.getMeta_data()));
                                break;
                            case "PRD":
                                Intent ito = new Intent(context, ActViewProduct.class);
                                // REORDER_TO_FRONT brings an existing ActViewProduct to the front
                                // rather than stacking another one, and NEW_TASK is added to the
                                // same flags.
                                ito.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                ito.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ito.putExtra("ext_call", 1);
                                ito.putExtra("ext_id", model.getMeta_data());

                                context.startActivity(ito);
                                break;
                            case "PRD_CAT":
                                ProductFilter fill = new ProductFilter();
                                fill.cat_slug = model.getMeta_data();
                                new ActionManager(context).goProductList(fill);
                                break;
                            case "LINK":
                                new ActionManager(context).goWebViewWithUrl(model.getMeta_data());
                                break;
                            case "POST_CAT":
                                Intent ito_post = new Intent(context, ActPostsList.class);
                                // A non-empty value is parsed and turned back into a string, so
                                // "007" is sent as "7" and a non-numeric value throws. An empty
                                // value sends the int 0 instead.
                                if (!model.getMeta_data().equals(""))
                                    ito_post.putExtra("cat_id", "" + Integer.parseInt(model.getMeta_data()));
                                else {
                                    ito_post.putExtra("cat_id", 0);
                                }
                                ito_post.putExtra("title", model.getTitle());
                                context.startActivity(ito_post);
                                break;
                        }
                    }
                });


                // The listener is replaced on every bind, so it always captures the model and
                // position of the current bind.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // POST_CAT and PRD_CAT show only delete; the other types show share and
                        // delete.
                        if (model.getType().equals("POST_CAT")) {

                            // All three branches run the same slide-in on the menu and hide the
                            // date; they differ only in whether the share icon is shown.
                            Flubber.with()
                                    .animation(Flubber.AnimationPreset.SLIDE_LEFT)
                                    .repeatCount(0)
                                    .duration(800)
                                    .createFor(holder.menu)                            // Apply it to the view
                                    .start();

                            holder.date.setVisibility(View.GONE);
                            holder.menu.setVisibility(View.VISIBLE);
                            holder.delete.setVisibility(View.VISIBLE);
                            holder.share.setVisibility(View.GONE);

                            model.setIs_click(true);
                        } else if (model.getType().equals("PRD_CAT")) {

                            Flubber.with()
                                    .animation(Flubber.AnimationPreset.SLIDE_LEFT)
                                    .repeatCount(0)
                                    .duration(800)
                                    .createFor(holder.menu)                            // Apply it to the view
                                    .start();

                            holder.date.setVisibility(View.GONE);
                            holder.menu.setVisibility(View.VISIBLE);
                            holder.delete.setVisibility(View.VISIBLE);
                            holder.share.setVisibility(View.GONE);
                            model.setIs_click(true);
                        }else {

                            Flubber.with()
                                    .animation(Flubber.AnimationPreset.SLIDE_LEFT)
                                    .repeatCount(0)
                                    .duration(800)
                                    .createFor(holder.menu)                            // Apply it to the view
                                    .start();

                            holder.date.setVisibility(View.GONE);
                            holder.menu.setVisibility(View.VISIBLE);
                            holder.delete.setVisibility(View.VISIBLE);
                            holder.share.setVisibility(View.VISIBLE);
                            model.setIs_click(true);
                        }


                        // Share and delete listeners are set again on each long press, so they act
                        // on this row's captured model and position.
                        holder.share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                holder.menu.setVisibility(View.GONE);
                                holder.date.setVisibility(View.VISIBLE);
                                model.setIs_click(false);

                                // The shared text is the title, a newline, then the type's
                                // payload: the HTML content, a site URL built from meta_data for
                                // POST and PRD, or the raw link for LINK. Other types share
                                // nothing but still close the menu.
                                switch (model.getType()) {

                                    case "HTML":
                                        share("", model.getTitle() + "\n" + model.getContent());
                                        break;
                                    case "POST":
                                        share("", model.getTitle() + "\n" + LinkMaker.getPostSiteUrl(context, model.getMeta_data()));
                                        break;
                                    case "PRD":
                                        share("", model.getTitle() + "\n" + LinkMaker.getPostSiteUrl(context, model.getMeta_data()));
                                        break;
                                    case "LINK":
                                        share("", model.getTitle() + "\n" + model.getMeta_data());
                                        break;
                                }

                            }
                        });


                        holder.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                holder.menu.setVisibility(View.GONE);
                                holder.date.setVisibility(View.VISIBLE);
                                model.setIs_click(false);
                                // Removal uses the position captured at bind and the database row
                                // is deleted by id. notifyDataSetChanged then rebinds every row,
                                // giving each listener its new position; for example, deleting row
                                // 2 of 5 rebinds the old row 3 as position 2.
                                mValues.remove(position);
                                delete_from_db(model.getId());
                                notifyDataSetChanged();
                            }
                        });
                        // Returning true consumes the long press so the click listener does not
                        // also fire.
                        return true;
                    }
                });


        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Writes the whole model through the DAO's Update; here that persists seen = 1. The database
     * is opened and closed for each call.
     */
    private void save_to_db(ObjMessage obj) {
        DataBase db = new DataBase(context);
        db.open();

        db.getMessage_Dao().Update(obj);
        db.close();
    }

    private void delete_from_db(int id) {
        DataBase db = new DataBase(context);
        db.open();
        db.getMessage_Dao().Delete(id);
        db.close();
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

    /**
     * Direction and font are applied once per inflated row, not per bind; mItem holds the item
     * bound last.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView title;
        final TextView date;
        Object mItem;

        final LinearLayout menu;
        final LinearLayout raw;
        final ImageView share;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.title);
            title.setTextDirection(dir.GetTextDirection());
            title.setTypeface(TF);
            date = view.findViewById(R.id.date);
            date.setTextDirection(dir.GetTextDirection());
            date.setTypeface(TF);
            raw = view.findViewById(R.id.lin_raw);
            raw.setLayoutDirection(dir.GetLayoutDirection());
            menu = view.findViewById(R.id.show_menu);
            share = view.findViewById(R.id.share);
            delete = view.findViewById(R.id.delete);
        }

    }

    /**
     * The subject is always "" from the callers above; the chooser's title comes from
     * R.string.share. CLEAR_WHEN_TASK_RESET lets the chosen activity be cleared when its task is
     * reset.
     */
    private void share(String title, String content) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share)));
    }
}
