/*
 * Shows a scrolling list of every school stored in the local SQLite table "school". All the work
 * happens in initView: it opens the database through SQLdm, reads the id and name columns of each
 * row into SchoolEntity objects, and closes the cursor and the database. It then hands the
 * finished list to SchoolAdapter and attaches the adapter to the RecyclerView with a vertical
 * LinearLayoutManager. The screen has no presenter, and initData does nothing.
 */
package com.valbeto.module_login.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.dbhelper.SQLdm;
import com.valbeto.module_lib.entity.SchoolEntity;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_login.R;
import com.valbeto.module_login.adapter.SchoolAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolListChooseActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R.id.ry_city)
    RecyclerView ryCity;
    private SchoolAdapter schoolAdapter;


    @Override
    public int intiLayout() {
        return R.layout.activity_school_list_choose;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // initToolBar runs after ButterKnife.bind, so the bound toolbar views are already set when
        // it is called.
        initToolBar();
        SQLdm sqLdm=new SQLdm();
        SQLiteDatabase database= sqLdm.openDatabase(getApplicationContext());


        //creating the Adapter instance
        schoolAdapter = new SchoolAdapter(null,this);
        List<SchoolEntity> listSchool =new ArrayList<>();
        String [] cols={"id","name"};
        // A null selection and null ordering return every row of "school" in whatever order the
        // database yields.
        Cursor cursor=database.query("school",cols,null,null,null,null,null);
        Log.i(TAG, "initView: "+ cursor.getCount());
        // On an empty table moveToFirst returns false, so listSchool stays empty and the list
        // shows no rows.
        if(cursor!=null&&cursor.moveToFirst()){
            do {
                // Column indexes are looked up by name, so the reads do not depend on the order of
                // the cols array.
                String name=cursor.getString(cursor.getColumnIndex("name"));
                int id=cursor.getInt(cursor.getColumnIndex("id"));
                Log.i(TAG, "initView: "+name);
                listSchool.add(new SchoolEntity(id,name));
            }while (cursor.moveToNext());
        }
        // The entities hold their own copies of id and name, so closing the cursor and database
        // here does not empty the list built above.
        cursor.close();
        database.close();


        schoolAdapter.replaceData(listSchool);
        ryCity.setLayoutManager(new LinearLayoutManager(this));
        ryCity.setAdapter(schoolAdapter);
        Log.i(TAG, "initView: "+listSchool.size());
    }

    @Override
    public void initData() {

    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


}
