/*
 * One page of the category pager: it asks GameUserListPresenter for the game users of its type and
 * shows them in a two-column grid. The type is stored in the fragment's arguments. initView binds
 * the views, initData sends the request and builds the adapter, and the presenter answers through
 * queryGameUserListByGameType or showError. onDestroyView releases the bindings that initView
 * made.
 */
package com.valbeto.module_circle.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.GameUserAdapter;
import com.valbeto.module_circle.contract.GameUserListContract;
import com.valbeto.module_circle.presenter.GameUserListPresenter;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.List;

public class UserMotiveFragment extends BaseFragment<GameUserListPresenter> implements GameUserListContract.View {
    @BindView(R2.id.ry_game)
    RecyclerView ryGame;
    @BindView(R2.id.sml_game)
    SmartRefreshLayout smlGame;
    Unbinder unbinder;

    private GameUserAdapter gameUserAdapter;

    /**
     * setType must have been called first; otherwise getArguments() returns null and this line
     * throws.
     */
    public String getType() {
        return getArguments().getString("type");
    }

    // Kept in the arguments, so a page the system recreates keeps its type.
    public void setType(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void initData() {
        // The "推荐" page sends an empty type with "1" as the first flag. Every other page sends its
        // own title with "0".
        if(getType().equals("推荐")){
            mPresenter.queryGameUserListByGameType("","1","1");
        }else{
            mPresenter.queryGameUserListByGameType(getType(),"0","1");
        }


         // queryGameUserListByGameType writes to this adapter, so a result must not arrive before
         // this line has run. Starting with null leaves the grid empty until a result replaces the
         // data.
         gameUserAdapter = new GameUserAdapter(null);
        ryGame.setLayoutManager(new GridLayoutManager(getContext(),2));
        ryGame.setAdapter(gameUserAdapter);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onDestroyView can release these bindings; the binding throws if it is unbound
        // twice.
        unbinder = ButterKnife.bind(this,rootView);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_user_motive;
    }

    @Override
    public GameUserListPresenter initPresenter() {
        return new GameUserListPresenter(this);
    }

    @Override
    public void queryGameUserListByGameType(List<GameUserDetailGson> gameUserDetailGsonList) {
        // Replaces the data rather than appending, so a repeated query shows only the latest list.
        gameUserAdapter.replaceData(gameUserDetailGsonList);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initView having run; if unbinder is still null, this line throws.
        unbinder.unbind();
    }
}
