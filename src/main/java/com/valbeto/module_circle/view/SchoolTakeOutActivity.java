/*
 * Shows nearby take-out shops in a list, with a banner carousel of shop images above it. initView
 * binds the views and sets up the banner; initData builds the list adapter and then asks the
 * presenter for shops and banners. Both requests read the city and coordinates saved in user
 * preferences. The presenter answers through queryAroundShopList, which fills the list, and
 * queryAllShopBanner, which gives the carousel its pages and starts it. The adapter is created in
 * initData before the queries go out, so it exists by the time the shop callback arrives.
 */
package com.valbeto.module_circle.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.ShopBannerViewHolder;
import com.valbeto.module_circle.adapter.TakeOutShopDetailAdapter;
import com.valbeto.module_circle.contract.TakeOutContract;
import com.valbeto.module_circle.presenter.TakeOutPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.gson.TakeOutGson;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class SchoolTakeOutActivity extends BaseActivity<TakeOutContract.View, TakeOutPresenter> implements TakeOutContract.View {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_take_out)
    RecyclerView ryTakeOut;
    @BindView(R2.id.mz_banner)
    MZBannerView mzBanner;
    private TakeOutShopDetailAdapter takeOutShopDetailAdapter;

    @Override
    public TakeOutPresenter getPresenter() {
        // A new presenter is built around this view on each call.
        return new TakeOutPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_school_take_out;
    }

    @Override
    public void initView() {
        // This must run before any field annotated with BindView is used; until then those fields
        // are null.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("校园外卖");
        // Waits 5000 ms before moving to the next page.
        mzBanner.setDelayedTime(5000);
        mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                Log.i(TAG, "onPageClick: " + i);
            }
        });

        ViewPager viewPager = mzBanner.getViewPager();
        // Turning off clipping lets page content draw outside the pager's own bounds, so parts of
        // the neighbouring pages can show.
        viewPager.setClipChildren(false);
        // Leaves 30 pixels between adjacent banner pages.
        viewPager.setPageMargin(30);
    }

    @Override
    public void initData() {
        // Starts with no data, so the empty view set below is what shows until the shop list
        // arrives.
        takeOutShopDetailAdapter = new TakeOutShopDetailAdapter(null, this);
        ryTakeOut.setLayoutManager(new LinearLayoutManager(this));
        takeOutShopDetailAdapter.setEmptyView(getEmptyView("目前此地区还没有任何外卖店铺哦！"));
        ryTakeOut.setAdapter(takeOutShopDetailAdapter);

        Log.i(TAG, "initView: " + SharePreferenceUtil.getUser("city", "String"));
        Log.i(TAG, "initView: " + SharePreferenceUtil.getUser("longitude", "String"));
        Log.i(TAG, "initView: " + SharePreferenceUtil.getUser("latitude", "String"));

        // 附近外卖店铺查询
        mPresenter.queryAroundShopList((String) SharePreferenceUtil.getUser("city", "String"),
                (String) SharePreferenceUtil.getUser("latitude", "String"),
                (String) SharePreferenceUtil.getUser("longitude", "String"));
        // 所有轮播图
        mPresenter.queryAllShopBanner((String) SharePreferenceUtil.getUser("city", "String"));
    }


    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void queryAroundShopList(List<TakeOutGson> takeOutGsons) {
        // Swaps the adapter's whole list for the new one, so earlier results are discarded rather
        // than added to.
        takeOutShopDetailAdapter.replaceData(takeOutGsons);

    }

    @Override
    public void queryAllShopBanner(List<ShopBannerGson> shopBannerGsons) {

        //设置数据
        mzBanner.setPages(shopBannerGsons, new MZHolderCreator<ShopBannerViewHolder>() {
            @Override
            public ShopBannerViewHolder createViewHolder() {
                return new ShopBannerViewHolder();
            }
        });

        // Sets how long a single page switch takes (200), separate from the 5000 ms wait between
        // switches.
        mzBanner.setDuration(200);
        //开始轮播
        mzBanner.start();
    }

    @Override
    public void showError(String msg) {
        // Errors only show a toast; the list and banner keep whatever they held before.
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }
}
