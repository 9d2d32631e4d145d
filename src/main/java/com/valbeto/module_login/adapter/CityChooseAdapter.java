/*
 * Binds each city row to one text view and, when that row is tapped, returns the chosen name to
 * the hosting choose screen as its activity result and finishes that screen. The type given to the
 * constructor picks which field is shown and returned. Type 1 uses the province with result code
 * 10, and type 2 uses the city name with result code 20. With any other type, convert sets neither
 * the text nor a click listener.
 */
package com.valbeto.module_login.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.dbhelper.CityEntity;
import com.valbeto.module_login.R;
import com.valbeto.module_login.view.LoginUserSchoolActivity;
import com.valbeto.module_login.view.UserCityChooseActivity;

import java.util.List;

public class CityChooseAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder>{
    /**
     * Selects the row mode for the adapter's whole lifetime: 1 lists provinces and 2 lists city
     * names.
     */
    private int type;
    private UserCityChooseActivity context;
    public CityChooseAdapter(@Nullable List<CityEntity> data, UserCityChooseActivity context, int type) {
        super(R.layout.ry_school_item, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityEntity item) {
        if (type == 1) {
            helper.setText(R.id.tv_item, item.getProvince());
            helper.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginUserSchoolActivity.class);
                    intent.putExtra("name", item.getProvince());
                    // Both modes put the selection under the same "name" extra, so the caller
                    // tells a province (10) from a city name (20) only by this result code.
                    context.setResult(10, intent);
                    context.finish();
                }
            });
        } else if (type == 2) {
            helper.setText(R.id.tv_item, item.getName());
            helper.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginUserSchoolActivity.class);
                    intent.putExtra("name", item.getName());
                    context.setResult(20, intent);
                    context.finish();
                }
            });
        }
    }
}
