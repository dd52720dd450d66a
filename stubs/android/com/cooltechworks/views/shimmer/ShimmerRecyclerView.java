// Stand-in for ShimmerRecyclerView (com.cooltechworks:shimmerrecyclerview), which no registry here serves:
// placeholder grey rows while loading, without the shimmer effect.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that can show placeholder rows in place of its adapter. */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_COUNT = 6;
    private Adapter realAdapter;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showShimmerAdapter() {
        if (!(getAdapter() instanceof PlaceholderAdapter)) {
            realAdapter = getAdapter();
        }
        setAdapter(new PlaceholderAdapter());
    }

    public void hideShimmerAdapter() {
        if (getAdapter() instanceof PlaceholderAdapter) {
            setAdapter(realAdapter);
        }
    }

    private static class PlaceholderAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float dp = parent.getResources().getDisplayMetrics().density;
            // Each placeholder is a fixed 120dp grey square with 4dp margins. The library instead
            // inflates the demo layout named in its XML attributes, which this stub ignores.
            View v = new View(parent.getContext());
            LayoutParams lp = new LayoutParams((int) (120 * dp), (int) (120 * dp));
            int m = (int) (4 * dp);
            lp.setMargins(m, m, m, m);
            v.setLayoutParams(lp);
            v.setBackgroundColor(0xFFE0E0E0);
            return new ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_COUNT;
        }
    }
}
