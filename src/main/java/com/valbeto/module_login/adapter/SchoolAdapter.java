/*
 * Shows each school's name in one row. When a row is tapped, it returns that school's name and id
 * to the choose screen that built the adapter, as that screen's activity result, and then finishes
 * it. It reuses the row layout of the city list.
 */
package com.valbeto.module_login.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.entity.SchoolEntity;
import com.valbeto.module_login.R;
import com.valbeto.module_login.view.LoginUserSchoolActivity;
import com.valbeto.module_login.view.SchoolListChooseActivity;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolEntity, BaseViewHolder>{
    private SchoolListChooseActivity context;
    public SchoolAdapter(@Nullable List<SchoolEntity> data, SchoolListChooseActivity context) {
        super(R.layout.ry_school_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolEntity item) {
        helper.setText(R.id.tv_item, item.getName());
        helper.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginUserSchoolActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("id", item.getId());
                // Result code 0 has the same value as Activity.RESULT_CANCELED. The selection
                // travels only in the "name" and "id" extras of this intent.
                context.setResult(0, intent);
                context.finish();
            }
        });
    }
}
