/*
 * Each element of mDatas gets a row inflated from mLayoutId, and the subclass fills that row in
 * convert. A subclass that wants clicks calls setListener inside convert. A click then reports the
 * row's current position, plus the size given at bind time, to the listener set with
 * setOnItemClickListener.
 */
package com.valbeto.module_lib.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of rows inflated from one layout; subclasses fill each row in convert and give it, with
 * setListener, the click that reports the row and its file size.
 */
public abstract class VideoChooseBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * This is the caller's list itself, not a copy, so rows show later edits only after the caller
     * notifies the adapter.
     */
    protected List<T> mDatas;
    private OnItemClickListener mListener;

    public VideoChooseBaseAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * Position is read when the row is clicked, so it stays correct after rows move, while size is
     * fixed at bind time. The listener is also looked up on each click, so it may be set after
     * binding.
     */
    protected void setListener(final ViewHolder holder, final long size) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder, holder.getAdapterPosition(), size);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position, long size);
    }
}
