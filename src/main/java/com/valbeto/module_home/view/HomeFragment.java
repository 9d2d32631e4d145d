/*
 * Builds the home tab: a horizontal list filled with the active names that the presenter returns,
 * and a three-page pager joined to a title strip. The title array sets the strip's count and
 * texts, and the fragment list fills the pager in the same order, so title i always labels page i.
 * ButterKnife binds the views in onCreateView, and onDestroyView unbinds them. initData asks the
 * presenter for the names, and queryHomeActiveName receives them.
 */
package com.valbeto.module_home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valbeto.module_home.R;
import com.valbeto.module_home.adapter.HomePageAdapter;
import com.valbeto.module_home.contract.HomePageContract;
import com.valbeto.module_home.presenter.HomePagePresenter;
import com.valbeto.module_lib.adapter.ViewPagerFragmentAdapter;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.gson.HomeTitleGson;
import com.valbeto.module_lib.view.ScaleTransitionPagerTitleView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "首页" tab: the active names in ry_home, and the post pages (all posts, newest, followed
 * users) in the pager under the MagicIndicator.
 */
public class HomeFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.View {
    @BindView(R.id.mg_home)
    MagicIndicator mgHome;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ry_home)
    RecyclerView ryHome;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Entry i titles pager page i, so adding a tab needs both a title here and a fragment added in
     * initView, at the same position.
     */
    private final String[] title = {"推荐", "最新", "关注"};
    private HomePageAdapter homePageAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // No data at first; queryHomeActiveName later replaces it with the presenter's list.
        homePageAdapter = new HomePageAdapter(null);
        ryHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ryHome.setAdapter(homePageAdapter);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainPageFragment());
        fragmentList.add(new NewestFragment());
        fragmentList.add(new ObserveFragment());
        // The child fragment manager makes the pages belong to this fragment, not to its activity.
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        // A limit of 3 is larger than the widest distance between the three pages, so all of them
        // stay alive and switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(title.length);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(title[index]);
                titleView.setTextSize(19);
                // Unselected titles get this opaque ARGB color; the selected title turns white.
                titleView.setNormalColor(0xffd1f0f0);
                titleView.setSelectedColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at each
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(40);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mgHome.setNavigator(commonNavigator);
        // Keeps strip and pager in step: swiping the pager moves the indicator, and tapping a
        // title moves the pager through setCurrentItem.
        ViewPagerHelper.bind(mgHome, viewpager);
    }

    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.queryHomeActiveName();
    }

    @Override
    public void queryHomeActiveName(List<HomeTitleGson> list) {
        homePageAdapter.replaceData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are cleared after super, once the view tree is gone.
        unbinder.unbind();
    }

    @Override
    public void showDialog() {
        createDialog();
    }

    @Override
    public void hideDialog() {
        dialogCancel();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
