/*
 * Runs a snack screen with a cart. initData asks the presenter for all kinds, and when they arrive
 * the first kind's snacks are requested. Tapping a kind or pulling to refresh asks for page "1" of
 * the chosen kind again. Each snack row's add button puts that snack in the cart, which updates
 * the total, the count and the list in the bottom sheet. The cart icon opens or closes that sheet,
 * building its list on the first tap.
 */
package com.valbeto.module_circle.view;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.SnackKindAdapter;
import com.valbeto.module_circle.contract.SnackContract;
import com.valbeto.module_circle.presenter.SnackPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.SnackGson;
import com.valbeto.module_lib.gson.SnackKindGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.view.BounceRecyclerView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 零食：snack kinds on the left, the snacks of the chosen kind on the right, and a cart (count,
 * total, and the cart's list in the bottom sheet).
 */
public class SnackActivity extends BaseActivity<SnackContract.View, SnackPresenter> implements SnackContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_item)
    BounceRecyclerView ryItem;
    @BindView(R2.id.ry_list)
    RecyclerView ryList;
    @BindView(R2.id.sl_sort)
    SmartRefreshLayout slSort;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_count)
    LinearLayout llCount;
    @BindView(R2.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R2.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R2.id.tv_shopcar_count)
    TextView tvShopcarCount;
    @BindView(R2.id.fl_goods)
    FrameLayout flGoods;
    @BindView(R2.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * The same list object backs snackKindAdapter, so it is changed in place and then notified,
     * never replaced.
     */
    private List<SnackKindGson> kinds = new ArrayList<>();
    private SnackKindAdapter snackKindAdapter = new SnackKindAdapter(kinds);
    /**
     * Starts with no data; each kind's result replaces all of its rows.
     */
    private SnackAdapter snackAdapter = new SnackAdapter(null);
    /**
     * Backs cartAdapter and keeps duplicates, so adding one snack twice counts as two items and
     * adds its price twice.
     */
    private List<SnackGson> cart = new ArrayList<>();
    private SnackAdapter cartAdapter = new SnackAdapter(cart);
    /**
     * Built on the first tap of the cart icon and reused afterwards, so later openings show the
     * same list and adapter.
     */
    private RecyclerView cartList;
    /**
     * Id of the shown kind, as text; set when the kinds load or a kind is tapped, and reused by
     * pull to refresh.
     */
    private String kindId;

    @Override
    public SnackPresenter getPresenter() {
        // BaseActivity.onCreate calls this before initView, so mPresenter is ready for the
        // listeners and for initData.
        return new SnackPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_snack;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void initView() {
        // Binding comes first because every listener set up below uses the bound views.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("零食");
        ryItem.setLayoutManager(new LinearLayoutManager(this));
        ryItem.setAdapter(snackKindAdapter);
        ryList.setLayoutManager(new LinearLayoutManager(this));
        ryList.setAdapter(snackAdapter);
        snackKindAdapter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onClickListener(int id, String kindName) {
                kindId = String.valueOf(id);
                mPresenter.querySnackByKindId(kindId, "1");
            }
        });
        slSort.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.querySnackByKindId(kindId, "1");
            }
        });
        ivShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the sheet is open only closes it, so the icon toggles the sheet.
                if (bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                    return;
                }
                if (cartList == null) {
                    cartList = new RecyclerView(SnackActivity.this);
                    cartList.setBackgroundColor(Color.WHITE);
                    cartList.setLayoutManager(new LinearLayoutManager(SnackActivity.this));
                    cartList.setAdapter(cartAdapter);
                }
                bottomSheetLayout.showWithSheetView(cartList);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.queryAllSnackKind();
    }

    @Override
    public void queryAllSnackKind(List<SnackKindGson> gsonList) {
        kinds.clear();
        kinds.addAll(gsonList);
        snackKindAdapter.notifyDataSetChanged();
        // The first kind is highlighted from the start, so its snacks are shown first.
        if (!kinds.isEmpty()) {
            kindId = String.valueOf(kinds.get(0).getId());
            mPresenter.querySnackByKindId(kindId, "1");
        }
    }

    @Override
    public void querySnackByKindId(List<SnackGson> gsonList) {
        snackAdapter.replaceData(gsonList);
    }

    private void addToCart(SnackGson snack) {
        cart.add(snack);
        cartAdapter.notifyDataSetChanged();
        // The total is summed again over the whole cart on every add, not adjusted by the new
        // price: prices "3.50" and "2" give 5.5, shown as ￥5.50.
        double money = 0;
        for (SnackGson item : cart) {
            money += Double.parseDouble(item.getPrice());
        }
        // Locale.US keeps the decimal separator a dot whatever the device's locale is.
        tvMoney.setText(String.format(Locale.US, "￥%.2f", money));
        tvShopcarCount.setText(String.valueOf(cart.size()));
        // The count bar stays hidden until the first item is added, and nothing here hides it
        // again.
        llCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
        // Also ends the pull to refresh, so its spinner stops once loading ends.
        slSort.finishRefresh();
    }

    /**
     * Handed to snackKindAdapter in initView; the handler receives a kind's id and name.
     */
    public interface onItemClickListener {
        void onClickListener(int id, String kindName);
    }

    /**
     * Inner class, so each row can call the activity's addToCart. The cart list uses it too, so
     * cart rows show the same add button, and tapping it adds that snack once more.
     */
    private class SnackAdapter extends BaseQuickAdapter<SnackGson, BaseViewHolder> {
        public SnackAdapter(@Nullable List<SnackGson> data) {
            super(R.layout.ry_snack_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final SnackGson item) {
            GlideUtil.loadRoundCorner((ImageView) holder.getView(R.id.iv_picture), 10, item.getSnackPicture());
            // The price is shown as the server sends it after a ￥ sign; only the cart total is
            // formatted to two decimal places.
            holder.setText(R.id.tv_name, item.getSnackName())
                    .setText(R.id.tv_price, "￥" + item.getPrice())
                    .setOnClickListener(R.id.tv_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToCart(item);
                        }
                    });
        }
    }
}
