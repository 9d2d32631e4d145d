/*
 * Fills the cells of a video picker: for each VideoEntity it shows a thumbnail loaded from the
 * file path, the duration formatted by formatTime as minutes and seconds, and the file size made
 * readable by SizeUtil. setListener from the base adapter receives the holder together with the
 * entity's size.
 */
package com.valbeto.module_lib.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.base.VideoChooseBaseAdapter;
import com.valbeto.module_lib.base.ViewHolder;
import com.valbeto.module_lib.entity.VideoEntity;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SizeUtil;
import com.valbeto.module_lib.view.RecyclingImageView;

import java.util.List;

public class VideoSelectorAdapter extends VideoChooseBaseAdapter<VideoEntity> {

    public VideoSelectorAdapter(Context context, int resource, List<VideoEntity> datas) {
        super(context, resource, datas);
    }

    @Override
    public void convert(ViewHolder holder, VideoEntity entity) {
        RecyclingImageView imageView = holder.getView(R.id.imageView);
        TextView textView = holder.getView(R.id.chatting_length_iv);
        TextView sizeTextView = holder.getView(R.id.chatting_size_iv);
        // formatTime reads duration as milliseconds.
        textView.setText(formatTime(entity.duration));
        setListener(holder, entity.size);
        sizeTextView.setText(SizeUtil.convertFileSize(entity.size));

        GlideUtil.loadGeneralImage(entity.filePath, imageView);
    }

    /**
     * 毫秒转换成 **m **s 的时间
     *
     * @param time 需要转换的毫秒
     * @return 分和秒组成的时间字符串
     */
    public static String formatTime(int time) {
        // Splits the milliseconds into days, hours, minutes, seconds and milliseconds by repeated
        // subtraction. A day is 86,400,000 ms, which still fits in an int, so the int products
        // don't overflow.
        long day = time / (1000 * 60 * 60 * 24);
        long hours = (time - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (time - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        long sec = (time - day * (1000 * 60 * 60 * 24)
                - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        long ms = (time - day * (1000 * 60 * 60 * 24)
                - hours * (1000 * 60 * 60) - minutes * (1000 * 60) - sec * 1000);

        String strMinute;
        String strSecond;
        String strms;

        if (day < 10) {
            String.valueOf("0" + day);
        } else {
            String.valueOf("" + day);
        }
        if (hours < 10) {
            String.valueOf("0" + hours);
        } else {
            String.valueOf("" + hours);
        }
        // Whole hours and days count as minutes, since the result has no larger unit.
        minutes += (day * 24 + hours) * 60;
        // At least two digits: 5 minutes gives "05", and 125 minutes stays "125".
        if (minutes < 10) {
            strMinute = "0" + minutes;
        } else {
            strMinute = "" + minutes;
        }

        // For non-negative input, seconds are 0 to 59 here, so padding always gives two digits;
        // for example, 5 becomes "05".
        if (sec < 10) {
            strSecond = "0" + sec;
        } else {
            strSecond = "" + sec;
        }

        if (ms < 10) {
            strms = "0" + ms;
        } else {
            strms = "" + ms;
        }
        if (ms < 100) {
            strms = "0" + strms;
        } else {
            strms = "" + strms;
        }
        // Only minutes and seconds reach the result. For example, 125500 gives "02 m 05 s", and
        // 3725000 (1 h 2 m 5 s) gives "62 m 05 s".
        return strMinute + " m " + strSecond + " s";
    }

}
