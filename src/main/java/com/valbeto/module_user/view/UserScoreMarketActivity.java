/*
 * Shows a two-tab score market: a ViewPager holding a gift fragment and a goods fragment, with a
 * MagicIndicator tab strip above it. Tab titles come from mDataList, whose order has to match
 * fragmentList, because tapping title i selects page i. ViewPagerHelper links the indicator to the
 * pager so a swipe moves the highlighted tab and its line. The screen has no presenter and
 * initData loads nothing.
 */
package com.valbeto.module_user.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_lib.adapter.ViewPagerFragmentAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;
import com.valbeto.module_user.view.fragment.UserMarketGiftFragment;
import com.valbeto.module_user.view.fragment.UserMarketGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserScoreMarketActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Tab titles, indexed the same way as fragmentList; getCount takes its length.
     */
    private String[] mDataList = {"道具", "周边"}; //大菜单数据
    @BindView(R2.id.mg_gift)
    MagicIndicator mgGift;
    @BindView(R2.id.vp_gift)
    ViewPager vpGift;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_score_market;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("积分商城");
        ButterKnife.bind(this);
        fragmentList.add(new UserMarketGiftFragment());
        fragmentList.add(new UserMarketGoodsFragment());

        // With a limit of 2 and only two pages, both fragments stay alive while either one is
        // shown.
        vpGift.setOffscreenPageLimit(2);
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpGift.setAdapter(viewPagerFragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);//正常颜色
                titleView.setTextSize(17);
                titleView.setSelectedColor(Color.BLACK);//选择颜色
                titleView.setText(mDataList[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpGift.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(10.0F);//线条高度
                // Under MODE_EXACTLY the line takes this fixed width, and the round radius rounds
                // its ends.
                indicator.setLineWidth(40.0F);//线条宽度
                indicator.setRoundRadius(15.0F);
                // This later MODE_EXACTLY replaces the MODE_WRAP_CONTENT set above.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(0xff77d1d1);//线条颜色
                return indicator;
            }
        });
        mgGift.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; it runs after
        // setNavigator so the events reach the navigator built above.
        ViewPagerHelper.bind(mgGift, vpGift);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
