/*
 * Lists chat room types as centered one-line rows. A tap on a row's text passes that type's code
 * and name to the listener set through setOnItemClick.
 */
package com.valbeto.module_circle.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.view.AddNewChatRoomByUserActivity;

import java.util.List;

public class ChatRoomTypeAdapter extends BaseQuickAdapter<AddNewChatRoomByUserActivity.ChatRoomType, BaseViewHolder> {
    private Context context;
    /**
     * setOnItemClick has to be called before any row is tapped, because the click handler calls
     * this listener without a null check.
     */
    private onItemClick onItemClick;

    public ChatRoomTypeAdapter(@Nullable List<AddNewChatRoomByUserActivity.ChatRoomType> data, Context context) {
        // Each row is the framework's one-line list item, a single text view.
        super(android.R.layout.simple_list_item_1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddNewChatRoomByUserActivity.ChatRoomType item) {
        TextView textView = helper.getView(android.R.id.text1);
        // Gravity and the listener are set again on every bind, since a recycled view may have
        // served another item.
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the code first and the displayed type name second.
                onItemClick.onItemClickListener(item.getCode(), item.getType());
            }
        });
        textView.setText(item.getType());
    }

    /**
     * Callback the host implements to receive the chosen type's code and name.
     */
    public interface onItemClick {
        void onItemClickListener(String code, String type);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
