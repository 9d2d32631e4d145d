/*
 * Declares the view, presenter and model for sending an SMS to a phone number. The presenter
 * reduces the model's observable reply to the boolean status that the view receives.
 */
package com.valbeto.module_login.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;

import rx.Observable;

public interface SendSMSContract {
    interface View extends BaseView{
        void sendSMSByTelphone(boolean status);
    }

    interface Presenter {
        /**
         * The type string is forwarded unchanged to the request.
         */
        void sendSMSByTelphone(String telphone, String type);
    }

    interface Model {
        Observable<BaseGson<EmptyGson>> sendSMSByTelphone(String telphone, String type);
    }
}
