/*
 * Shows a row of game-category tabs above a pager of per-category user lists. initView creates one
 * UserMotiveFragment for each entry of title, passes the title text as that fragment's type, and
 * hands the list to a ViewPagerFragmentAdapter. initData then builds the tab strip from the same
 * array and binds it to the pager, so tab i and page i both stand for title[i]. Both methods use
 * the views that ButterKnife binds at the start of initView.
 */
package com.valbeto.module_circle.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_lib.adapter.ViewPagerFragmentAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class UserMotiveActivity extends BaseActivity<EmptyContract.View,EmptyPresenter> {
    @BindView(R2.id.mg_motive)
    MagicIndicator mgMotive;
    @BindView(R2.id.vp_motive)
    ViewPager vpMotive;
    /**
     * Filled in initView in title order, so a position in this list is the page index that the
     * matching tab selects.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * One array sets the page count, the tab count and each page's query type. Its nine entries
     * give nine pages and nine tabs, and editing an entry changes what that page queries for.
     */
    private String[] title = {"推荐","王者","LOL","穿越火线","炉石传说","吃鸡","QQ飞车","阴阳师","其他"};
    @Override
    public int intiLayout() {
        return R.layout.activity_user_motive;
    }

    @Override
    public void initView() {
        // Must run first, because vpMotive and mgMotive stay null until it does.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("下课玩");
        // Each fragment gets its type before it is added, since the fragment reads the type back
        // from its arguments when it loads data.
        for(int i = 0;i < title.length;i++){
            UserMotiveFragment userMotiveFragment = new UserMotiveFragment();
            userMotiveFragment.setType(title[i]);
            fragmentList.add(userMotiveFragment);
        }

        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList);
        vpMotive.setAdapter(viewPagerFragmentAdapter);
    }

    @Override
    public void initData() {
        // A limit equal to the page count (9) keeps every created page alive on either side of the
        // current one. Switching tabs therefore does not tear down a page's view.
        vpMotive.setOffscreenPageLimit(title.length);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The index is final so the click listener below can capture it for its page.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setTextSize(21);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to the tab's own index; the binding at the end of
                        // initData then moves the indicator too.
                        vpMotive.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(15);
                indicator.setLineWidth(80);
                indicator.setRoundRadius(15);
                // The second setMode replaces the first, so the line is drawn at the fixed width
                // from setLineWidth rather than the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(0xff77d1d1);

                return indicator;
            }
        });

        mgMotive.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events, so swiping between pages
        // moves the highlighted tab and its line.
        ViewPagerHelper.bind(mgMotive,vpMotive);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }


    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
