package com.valbeto.module_user.view.fragment;

/**
 * "周边" tab of the score market: the score goods of type "2".
 */
public class UserMarketGoodsFragment extends UserMarketGiftFragment {

    @Override
    protected String type() {
        return "2";
    }
}
