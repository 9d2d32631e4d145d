/*
 * Lists the score-market goods of one type in a two-column grid. initView builds the adapter with
 * no data, and initData asks the presenter for the goods of type(). The presenter's answer arrives
 * in queryScoreGoodsByType, which replaces the adapter's data. A subclass changes only type() to
 * list another kind of goods. The presenter drives the loading dialog through showDialog and
 * hideDialog.
 */
package com.valbeto.module_user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_user.R;
import com.valbeto.module_user.adapter.ScoreGoodsAdapter;
import com.valbeto.module_user.contract.ScoreGiftContract;
import com.valbeto.module_user.presenter.ScoreGiftPresenter;

import java.util.List;

/**
 * "道具" tab of the score market: the score goods of type "1".
 */
public class UserMarketGiftFragment extends BaseFragment<ScoreGiftPresenter> implements ScoreGiftContract.View {

    /**
     * Null until initView runs; queryScoreGoodsByType writes into it, so the view has to be built
     * before the presenter answers.
     */
    private ScoreGoodsAdapter scoreGoodsAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_user_market;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView ryGoods = view.findViewById(R.id.ry_goods);
        // Starts empty; rows appear only when replaceData receives the query's answer.
        scoreGoodsAdapter = new ScoreGoodsAdapter(null);
        // Two columns, so five goods, for example, fill three rows, the last holding one item.
        ryGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ryGoods.setAdapter(scoreGoodsAdapter);
    }

    @Override
    public ScoreGiftPresenter initPresenter() {
        return new ScoreGiftPresenter(this);
    }

    @Override
    public void initData() {
        // Passes whatever type() returns, so a subclass that overrides type() queries its own
        // goods through this same call.
        mPresenter.queryScoreGoodsByType(type());
    }

    /**
     * The goods type this tab lists.
     */
    protected String type() {
        return "1";
    }

    @Override
    public void queryScoreGoodsByType(List<ScoreGiftGson> scoreGiftGsons) {
        // replaceData swaps in the whole list, so a repeated query shows the latest answer rather
        // than adding to the old rows.
        scoreGoodsAdapter.replaceData(scoreGiftGsons);
    }

    @Override
    public void showDialog() {
        createDialog();
    }

    @Override
    public void hideDialog() {
        dialogCancel();
    }

    /**
     * The presenter shows its errors itself.
     */
    @Override
    public void showError(String msg) {

    }
}
