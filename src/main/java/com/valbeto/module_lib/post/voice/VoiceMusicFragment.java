/*
 * Shows a title, an author and a lyric in three text views from fragment_voice_music, and keeps
 * the most recently bound fragment in a static field so that other code can reach those views. The
 * fragment creates a VoicePostPresenter with itself as the contract view. showDialog and
 * hideDialog hand off to the BaseFragment dialog helpers, and the contract's data callbacks do
 * nothing. initView must run before onDestroyView, because onDestroyView uses the unbinder that
 * initView stores.
 */
package com.valbeto.module_lib.post.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.R2;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.contract.VoicePostContract;
import com.valbeto.module_lib.gson.VoicePostGson;
import com.valbeto.module_lib.presenter.VoicePostPresenter;

public class VoiceMusicFragment extends BaseFragment<VoicePostPresenter> implements VoicePostContract.View {
    /**
     * Set in initView. getInstance returns the most recently bound fragment, or null before any
     * fragment has bound and once its view is destroyed.
     */
    public static VoiceMusicFragment instance;
    public static VoiceMusicFragment getInstance() {
        return instance;
    }

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_author)
    public TextView tvAuthor;
    @BindView(R2.id.tv_lyric)
    public TextView tvLyric;
    /**
     * Holds the binding that initView creates. Its unbind may run only once, so onDestroyView must
     * not call it a second time for the same binding.
     */
    Unbinder unbinder;


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind builds VoiceMusicFragment_ViewBinding from this fragment and its root
        // view, which fills the three text views.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_voice_music;
    }

    @Override
    public VoicePostPresenter initPresenter() {
        // The presenter receives this fragment as its VoicePostContract.View.
        return new VoicePostPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment whose views are gone is no longer the one getInstance hands out.
        if (instance == this) {
            instance = null;
        }
        // unbind sets the three text views back to null.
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
    public void queryVoiceByType(VoicePostGson voicePostGson) {

    }

    @Override
    public void showError(String string) {

    }

    @Override
    public void submitUserVoicePostByUserId(boolean flag) {

    }
}
