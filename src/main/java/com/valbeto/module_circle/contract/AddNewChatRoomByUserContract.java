/*
 * Declares the roles for creating a chat room. The presenter takes the room as a JSON string, the
 * model submits it, and the view receives a flag and a message with the outcome.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;

import rx.Observable;

/****************
 *
 * 发起：群聊天室的View，Model，Presenter
 */

public interface AddNewChatRoomByUserContract {
    interface View extends BaseView {
        void submitChatRoomByUser(boolean flag, String msg);
    }

    interface Model {
        Observable<BaseGson<EmptyGson>> submitChatRoomByUser(String chatRoomJson);
    }

    interface Presenter {
        void submitChatRoomByUser(String chatRoomJson);
    }

}
