/*
 * Declares the chat-room list roles. The presenter passes a type, the model queries the rooms of
 * that type, and the view receives them as a list.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.ChatRoomGson;

import java.util.List;

import rx.Observable;

/****************
 *
 * 发起：群聊天室的View，Model，Presenter，也就是聊天室列表页面的三剑客
 */

public interface ChatRoomContract {
    interface View extends BaseView {
        void queryChatRoomByType(List<ChatRoomGson> gsonList);
    }

    interface Model {
        Observable<BaseGson<ChatRoomGson>> queryChatRoomByType(String type);
    }

    interface Presenter {
        void queryChatRoomByType(String type);
    }

}
