/*
 * Declares the snack list roles. One call loads all snack kinds, and another loads one kind's
 * snacks page by page. Each result reaches the view as a list through its own callback.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.SnackGson;
import com.valbeto.module_lib.gson.SnackKindGson;

import java.util.List;

import rx.Observable;

/****************
 *
 * 发起：零食列表页面的View，Model，Presenter
 */

public interface SnackContract {
    interface View extends BaseView {
        void querySnackByKindId(List<SnackGson> gsonList);

        void queryAllSnackKind(List<SnackKindGson> gsonList);
    }

    interface Model {
        /**
         * Both arguments are strings, so keep kindId before page.
         */
        Observable<BaseGson<SnackGson>> querySnackByKindId(String kindId, String page);

        Observable<BaseGson<SnackKindGson>> queryAllSnackKind();
    }

    interface Presenter {
        void querySnackByKindId(String kindId, String page);

        void queryAllSnackKind();
    }

}
