/*
 * Lets the user pick a province or a city from a local database that DBManager reads. The intent
 * extra "type" selects the mode: with 1 the screen lists provinces and hides the search bar; with
 * 2 it lists all cities and shows search. The side index bar calls scrollToSection, which scrolls
 * to the first row whose section starts with the touched letter. A tap on the search text replaces
 * cityList with the query result and shows it. Both the index scroll and the search work on the
 * shared cityList field, so after a search the index jumps only within the results.
 */
package com.valbeto.module_login.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.dbhelper.CityEntity;
import com.valbeto.module_lib.dbhelper.DBManager;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.SideIndexBar;
import com.valbeto.module_login.R;
import com.valbeto.module_login.adapter.CityChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 城市选择
 */
public class UserCityChooseActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    @BindView(R.id.cp_overlay)
    TextView cpOverlay;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private CityChooseAdapter cityChooseAdapter;
    private DBManager dbManager;
    private List<CityEntity> cityList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int intiLayout() {
        return R.layout.activity_user_city_choose;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar();
        dbManager = new DBManager(this);
        // With any other value, including the default 10 when the extra is absent, neither branch
        // runs. In that case cityChooseAdapter stays null and the list is left without an adapter.
        int type = getIntent().getIntExtra("type", 10);
        if (type == 1) {
            llSearch.setVisibility(View.GONE);
            cityList = dbManager.getAllProvince();
            // The extra is read again with a different default. Inside this branch it is known to
            // be 1, so the adapter receives the type that was actually sent.
            cityChooseAdapter = new CityChooseAdapter(null, this, getIntent().getIntExtra("type", 30));
            cityChooseAdapter.replaceData(cityList);
        } else if (type == 2) {
            llSearch.setVisibility(View.VISIBLE);
            cityList = dbManager.getAllCities();
            cityChooseAdapter = new CityChooseAdapter(null, this, getIntent().getIntExtra("type", 30));
            cityChooseAdapter.replaceData(cityList);
        }
        layoutManager = new LinearLayoutManager(this);
        cpCityRecyclerview.setLayoutManager(layoutManager);
        cpCityRecyclerview.setAdapter(cityChooseAdapter);
        //设置右侧SideBar触摸监听
        cpSideIndexBar.setTextDialog(cpOverlay);
        cpSideIndexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            public void onChanged(String s, int position) {
                //该字母首次出现的位置
                scrollToSection(s);

            }
        });
    }


    /**
     * Scans cityList from the top and compares only the first character of the letter with the
     * first character of each entry's section. For example, with sections A, A, B, C and the
     * letter "B", the scan stops at i = 2 and places that row at the top (offset 0). If no section
     * matches, or the layout manager is null, nothing scrolls.
     */
    public void scrollToSection(String letter) {
        // An empty or null list and an empty letter return early, so substring(0, 1) on the letter
        // is never reached with an empty string.
        if (cityList == null || cityList.isEmpty()) return;
        if (TextUtils.isEmpty(letter)) return;
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(letter.substring(0, 1), cityList.get(i).getSection().substring(0, 1))) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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


    /**
     * ButterKnife routes only the tv_search click here; the id check keeps the method limited to
     * that view.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search) {
            // clear empties the list object the adapter was given before. cityList is then pointed
            // at the new search result, which scrollToSection uses from then on.
            cityList.clear();
            cityList = dbManager.searchCity(etSearch.getText().toString());
            cityChooseAdapter.replaceData(cityList);
            // This extra full refresh follows replaceData, so every visible row is redrawn for the
            // new results.
            cityChooseAdapter.notifyDataSetChanged();
        }
    }
}
