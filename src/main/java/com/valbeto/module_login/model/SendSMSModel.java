/*
 * Passes the phone number and type straight to the Retrofit service from RetrofitUtils and returns
 * its observable. Threading and subscription are left to SendSMSPresenter.
 */
package com.valbeto.module_login.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_login.contract.SendSMSContract;

import rx.Observable;

public class SendSMSModel implements SendSMSContract.Model {
    @Override
    public Observable<BaseGson<EmptyGson>> sendSMSByTelphone(String telphone, String type) {
        return RetrofitUtils.getInstance().create().sendSMSByTelphone(telphone, type);
    }
}
