/*
 * Fills a RecyclerView with a fixed number of one-line rows, each labelled with its position,
 * using the platform's simple list item layout.
 */
package com.soltabex.iranshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sample rows for FeedTestFragment, a screen for trying the list divider: row i reads "item i".
 */
public class FramentTestAdapter extends RecyclerView.Adapter<FramentTestAdapter.TestVH> {
    /**
     * The number of rows returned by getItemCount, so positions run from 0 to 19.
     */
    private static final int COUNT = 20;

    @Override
    public TestVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(TestVH holder, int position) {
        // The text is set on every bind because a holder may be reused from another position.
        holder.text.setText("item " + position);
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }

    static class TestVH extends RecyclerView.ViewHolder {
        final TextView text;

        TestVH(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so each bind only sets its text.
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
