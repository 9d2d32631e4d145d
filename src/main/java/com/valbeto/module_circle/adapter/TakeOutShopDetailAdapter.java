/*
 * Binds take-out shop entries to rows that show the name, a fee line with delivery fee and minimum
 * order, the shop type, the distance, a rounded picture, a score with star rating derived from the
 * order count, and a horizontal strip of tags. Each bind splits the shop's special string on
 * commas and attaches a new nested ShopSpecialAdapter and horizontal LinearLayoutManager to the
 * row's own RecyclerView. The context passed in is used only to build that layout manager.
 */
package com.valbeto.module_circle.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.TakeOutGson;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class TakeOutShopDetailAdapter extends BaseQuickAdapter<TakeOutGson,BaseViewHolder> {

    /**
     * Held only to construct the per-row LinearLayoutManager in convert.
     */
    private Context context;

    public TakeOutShopDetailAdapter(@Nullable List<TakeOutGson> list,Context context) {
        super(R.layout.ry_take_out_item, list);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TakeOutGson item) {
        // The distance is parsed as metres; a non-numeric one throws NumberFormatException.
        // Example: "1500.0" is shown as "1.5km"; "850.00" is shown as "850.0m".
        double distance = Double.valueOf(item.getDistance());
        Log.i(TAG, "convert: "+item.getDistance());
        helper.setText(R.id.tv_shop_name,item.getShopName())
                .setText(R.id.tv_star,"配送费：￥"+item.getDestributeFree()+"   起送："+"￥"+item.getTotalFree())
                .setText(R.id.tv_shop_type, item.getShopType())
                .setText(R.id.tv_distance, distance>1000?distance/1000+"km":distance+"m");
        GlideUtil.loadRoundCorner(helper.getView(R.id.iv_picture),10,item.getShopPicture());

        // The order count must parse as an int. It maps in steps of 50 to 100 to a score label and
        // a star count out of 5, the score's whole stars. Counts above 500 show "5.0", and counts
        // up to 50 show "1.0".
        int orderCount=Integer.valueOf(item.getOrderCount());
        // Every int falls into one branch, so each bind sets both the score and the rating.
        // Example: 275 orders fall in the 250 to 300 band, giving "3.5" with 3 of 5 stars. The two
        // top bands are 100 wide rather than 50, so 350 gives "4".
        if (orderCount>500){
            helper.setText(R.id.tv_score,"5.0");
            helper.setRating(R.id.rb_shop,5,5);
        }else if (orderCount<=50){
            helper.setText(R.id.tv_score,"1.0");
            helper.setRating(R.id.rb_shop,1,5);
        }else if (orderCount>50&&orderCount<=100){
            helper.setText(R.id.tv_score,"1.5");
            helper.setRating(R.id.rb_shop,1,5);
        }else if (orderCount>100&&orderCount<=150){
            helper.setText(R.id.tv_score,"2");
            helper.setRating(R.id.rb_shop,2,5);
        }else if (orderCount>150&&orderCount<=200){
            helper.setText(R.id.tv_score,"2.5");
            helper.setRating(R.id.rb_shop,2,5);
        }else if (orderCount>200&&orderCount<=250){
            helper.setText(R.id.tv_score,"3");
            helper.setRating(R.id.rb_shop,3,5);
        }else if (orderCount>250&&orderCount<=300){
            helper.setText(R.id.tv_score,"3.5");
            helper.setRating(R.id.rb_shop,3,5);
        }else if (orderCount>300&&orderCount<=400){
            helper.setText(R.id.tv_score,"4");
            helper.setRating(R.id.rb_shop,4,5);
        }else if (orderCount>400&&orderCount<=500){
            helper.setText(R.id.tv_score,"4.5");
            helper.setRating(R.id.rb_shop,4,5);
        }

        RecyclerView recyclerView=helper.getView(R.id.ry_tag);
        // Example: "new,fast" gives two tags. A string with no comma gives one tag, and an empty
        // string gives a single empty tag, because String.split on "" returns one element.
        List<String> data = Arrays.asList(item.getSpecial().split(","));
        ShopSpecialAdapter adapter=new ShopSpecialAdapter(data);
        // A fresh layout manager is made on every bind because one instance can be attached to
        // only one RecyclerView, and recycled rows reuse theirs.
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Puts each tag string unchanged into tv_tag of one ry_tag_item view.
     */
    private class ShopSpecialAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public ShopSpecialAdapter(@Nullable List<String> data) {
            super(R.layout.ry_tag_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
           helper.setText(R.id.tv_tag,item);
        }
    }
}
