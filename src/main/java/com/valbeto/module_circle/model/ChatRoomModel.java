/*
 * Implements the chat-room list model by passing the type straight to the service from
 * RetrofitUtils.getInstance().create(), which is fetched anew on each call.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.ChatRoomContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 群聊天室的模型层来实现
 */

public class ChatRoomModel implements ChatRoomContract.Model {


    @Override
    public Observable<BaseGson<ChatRoomGson>> queryChatRoomByType(String type) {
        return RetrofitUtils.getInstance().create().queryChatRoomByType(type);
    }
}
