package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.AddNewChatRoomByUserContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 发起创建聊天室的Model
 */

public class AddNewChatRoomByUserModel implements AddNewChatRoomByUserContract.Model {


    @Override
    public Observable<BaseGson<EmptyGson>> submitChatRoomByUser(String chatRoomJson) {
        // Calls create() on each request rather than keeping a service field; chatRoomJson is passed
        // through unchanged.
        return RetrofitUtils.getInstance().create().submitChatRoomByUser(chatRoomJson);
    }
}
