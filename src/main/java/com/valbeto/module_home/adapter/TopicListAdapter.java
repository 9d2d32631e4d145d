/*
 * Shows topics as a column of radio-button rows in which one row is highlighted. The highlighted
 * row is tracked by index. Each bind rewires the row's check listener, so a tap stores its
 * position in index, reports the topic id to the registered onItemClickListener, and calls
 * notifyDataSetChanged. Every row is then bound again: the indicator and text colour are set from
 * index, and each button is reset to unchecked. Only the highlight persists, not the checked
 * state.
 */
package com.valbeto.module_home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valbeto.module_home.R;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private List<UserTopicGson> data;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int index = 0;
    private onItemClickListener onItemClickListener;

    /**
     * Called when a row becomes checked. It receives the topic id twice, as an int and as its
     * decimal string; for id 7 that is 7 and "7".
     */
    public interface onItemClickListener {
        void onClickListener(int id, String code);
    }

    public TopicListAdapter(@Nullable List<UserTopicGson> data) {
        this.data = data;
    }

    @Override
    public TopicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ry_topic_parent_item, null));
    }

    @Override
    public void onBindViewHolder(final TopicListAdapter.ViewHolder holder, final int position) {
        holder.rbTitle.setText(data.get(position).getTopicName());
        // The listener is set again on every bind, so a recycled holder reports its current
        // position. Rows are bound unchecked, so every tap checks its row and is reported, also on
        // a parent tapped before.
        holder.rbTitle.setOnCheckedChangeListener(null);
        holder.rbTitle.setChecked(false);
        holder.rbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The position is stored before the refresh below, so the rebind highlights
                    // this row and clears the one that was highlighted before.
                    index = position;
                    onItemClickListener.onClickListener(data.get(position).getId(), String.valueOf(data.get(position).getId()));
                }
                // This runs for both check and uncheck events. It rebinds every row so that
                // indicators and colours follow index.
                notifyDataSetChanged();
            }
        });

        // Example: after a tap on row 2, index is 2. Row 2 shows the indicator with black text,
        // and every other row hides it and uses grey 0xff9e9e9e.
        if (index == position) {
            holder.indicate.setVisibility(View.VISIBLE);
            holder.rbTitle.setTextColor(Color.BLACK);
        } else {
            holder.indicate.setVisibility(View.GONE);
            holder.rbTitle.setTextColor(0xff9e9e9e);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rbTitle;
        private View indicate;

        public ViewHolder(View view) {
            super(view);
            rbTitle = view.findViewById(R.id.rb_kind_name);
            indicate = view.findViewById(R.id.view_indicate);
        }
    }

    /**
     * Must be set before the first tap, because the check listener calls it without testing for
     * null.
     */
    public void setOnItemClickListener(TopicListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
