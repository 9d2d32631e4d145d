/*
 * Supplies the cards for a RecyclerView: each string in the list becomes a TextView with centred
 * white text at size 48, and its background comes from a fixed four-colour palette chosen by
 * position. Item count and text are read from the held list on every call, so the adapter shows
 * whatever that list holds when the RecyclerView next binds.
 */
package com.valbeto.module_lib.view.stack;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One card per string, showing it in large type on a colour of its own.
 */
public class StackAdapter extends RecyclerView.Adapter<StackAdapter.CardHolder> {
    private static final int[] COLORS = {0xff77d1d1, 0xffffa07a, 0xff9b8ae6, 0xff7ec27e};
    /**
     * Kept as given, not copied; get and size are read from it on each bind and count.
     */
    private final List<String> data;

    public StackAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(parent.getContext());
        card.setGravity(Gravity.CENTER);
        card.setTextColor(Color.WHITE);
        card.setTextSize(48);
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.card.setText(data.get(position));
        // The palette repeats every four positions: position 5 gives 5 % 4 = 1, the second colour,
        // the same as position 1.
        holder.card.setBackgroundColor(COLORS[position % COLORS.length]);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView card;

        CardHolder(TextView card) {
            super(card);
            this.card = card;
        }
    }
}
