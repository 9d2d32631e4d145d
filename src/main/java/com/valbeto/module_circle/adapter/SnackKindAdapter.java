/*
 * Shows snack kinds as a list of radio-button rows and keeps one row selected, tracked by the
 * position stored in index. The selected row is checked, shows its indicator and has black text;
 * every other row hides the indicator and has grey text. Checking a row stores its position,
 * passes that kind's id and name to the registered listener, and rebinds every row so the
 * previously selected one unchecks. setOnItemClickListener must be called before the user checks
 * any row.
 */
package com.valbeto.module_circle.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.view.SnackActivity;
import com.valbeto.module_lib.gson.SnackKindGson;

import java.util.List;

public class SnackKindAdapter extends RecyclerView.Adapter<SnackKindAdapter.ViewHolder> {

    private List<SnackKindGson> data;
    /**
     * Starts at 0, so the first kind is shown as selected before any click, but the listener is
     * not called for it.
     */
    private int index=0;
    private SnackActivity.onItemClickListener onItemClickListener;

    public SnackKindAdapter(@Nullable List<SnackKindGson> data) {
        this.data=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ry_snack_kind_item,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.rbTitle.setText(data.get(position).getKindName());
        // The listener is removed before setChecked because a recycled row still holds the
        // previous binding's listener, which would otherwise fire for its old position during
        // binding.
        holder.rbTitle.setOnCheckedChangeListener(null);
        holder.rbTitle.setChecked(index == position);
        holder.rbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    index=position;
                    onItemClickListener.onClickListener(
                            data.get(position).getId(),
                            data.get(position).getKindName()
                    );
                }
                // This runs on uncheck as well as check, and rebinding all rows is what clears the
                // old selection, since the radio buttons are not in a shared group.
                notifyDataSetChanged();
            }
        });
        // Styling is set in both branches so that a recycled row never keeps the look of its
        // previous position.
        if (index==position){
            holder.indicate.setVisibility(View.VISIBLE);
            holder.rbTitle.setTextColor(Color.BLACK);
        }else {
            holder.indicate.setVisibility(View.GONE);
            holder.rbTitle.setTextColor(Color.parseColor("#9E9E9E"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private RadioButton rbTitle;
        private View indicate;
        public ViewHolder(View view) {
            super(view);
            this.rbTitle= view.findViewById(R.id.rb_kind_name);
            this.indicate=view.findViewById(R.id.view_indicate);
        }
    }

    public void setOnItemClickListener(SnackActivity.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
