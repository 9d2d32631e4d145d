/*
 * Binds rows of nearby users: avatar, nickname, distance with the time since last update,
 * signature, age and a sex icon. convert uses the static helpers parse and getAge to turn the
 * birth string into whole years. Any exception while binding is printed, and the views after the
 * failing call keep their earlier contents.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AroundUserAdapter extends BaseQuickAdapter<UserGson, BaseViewHolder>{
    public AroundUserAdapter(@Nullable List<UserGson> data) {
        super(R.layout.circle_ry_around_user_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserGson item) {
        try {
        Date date = TimeUtils.strToDate(item.getUpdateTime());
        GlideUtil.loadGeneralImage(item.getAvatar(), helper.getView(R.id.iv_avatar));
        // Over 1000, the distance is divided by 1000 and cut at the decimal point, so 2567 gives
        // "2.567" and then "2km". Otherwise the raw value gets "m". Since + binds tighter than ?:,
        // the three spaces and the relative update time appear only in that second branch.
        helper.setText(R.id.tv_username, item.getNickname())
                .setText(R.id.tv_distance, item.getDistance()>1000.0?String.valueOf(item.getDistance()/1000.0).substring(0,String.valueOf(item.getDistance()/1000.0).indexOf("."))+"km":item.getDistance()+"m"+"   "+TimeUtils.natureTime(date))
                .setText(R.id.tv_signature, item.getSignature())
                .setText(R.id.tv_age, String.valueOf(getAge(parse(item.getBirth()))));
        // Only "1" picks the male icon; every other value, null included, gets the female icon.
        if("1".equals(item.getSex())){
            GlideUtil.loadGeneralImage(R.mipmap.ic_male,helper.getView(R.id.iv_sex));
        }else {
            GlideUtil.loadGeneralImage(R.mipmap.ic_famale,helper.getView(R.id.iv_sex));
        }
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // A birth date later than now throws here, and convert catches it, so that row shows no
        // age or sex icon.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // One year is taken off when this year's birthday is still to come. For example, with
        // years 30 apart, the same month, today the 10th and the birthday the 20th, the result is
        // 29.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static Date parse(String strDate) throws ParseException {
        // The string must match the year-month-day pattern with Chinese separators, or a
        // ParseException reaches convert.
        return new SimpleDateFormat("yyyy年MM月dd日").parse(strDate);
    }


}
