package com.valbeto.module_lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The tab pages of the game and score market screens: one page per fragment, as CommonPagerAdapter.
 */
public class ViewPagerFragmentAdapter extends CommonPagerAdapter {

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
