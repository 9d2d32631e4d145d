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
import com.valbeto.module_lib.presenter.EmptyPresenter;

/**
 * Self-control tab. It binds author and lyric views only and has no title view and no presenter.
 */
public class VoiceSelfControlFragment extends BaseFragment<EmptyPresenter> {
    /**
     * Set in initView. getInstance returns the most recently bound fragment, or null before any
     * fragment has bound and once its view is destroyed.
     */
    public static VoiceSelfControlFragment instance;
    public static VoiceSelfControlFragment getInstance() {
        return instance;
    }

    @BindView(R2.id.tv_author)
    public TextView tvAuthor;
    @BindView(R2.id.tv_lyric)
    public TextView tvLyric;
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
        // The unbinder is assigned only here, so onDestroyView depends on initView having run
        // first.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_voice_self_control;
    }

    @Override
    public EmptyPresenter initPresenter() {
        // This tab has no presenter, so the base class receives null.
        return null;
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
        unbinder.unbind();
    }
}
