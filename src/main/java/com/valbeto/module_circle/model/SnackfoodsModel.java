/*
 * Implements the snack model. One call lists every snack kind, and the other lists one kind's
 * snacks for a page. Both obtain the service from RetrofitUtils anew and keep no state.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.SnackContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.SnackGson;
import com.valbeto.module_lib.gson.SnackKindGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 零食列表的模型层来实现
 */

public class SnackfoodsModel implements SnackContract.Model {

    @Override
    public Observable<BaseGson<SnackGson>> querySnackByKindId(String kindId, String page) {
        // kindId stays before page, because both are strings and a swap would still compile.
        return RetrofitUtils.getInstance().create().querySnackByKindId(kindId, page);
    }

    @Override
    public Observable<BaseGson<SnackKindGson>> queryAllSnackKind() {
        return RetrofitUtils.getInstance().create().queryAllSnackKind();
    }
}
