package com.valbeto.module_lib.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valbeto.module_lib.api.Api;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Posts made on the server stand-in as the publishing screens do, and the rows that show them. */
public class Posts {
    public static final Api API = RetrofitUtils.getInstance().create();

    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** type 1: text (and a picture when withPicture), type 2: a video. Returns the user's newest post. */
    public static UserPostGson post(String userId, int type, String content, boolean withPicture) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", text(userId));
        map.put("content", text(content));
        map.put("topic", text("食堂美食"));
        map.put("topicId", text("11"));
        if (type == 2) {
            map.put("videoUrl", text("http://127.0.0.1:1/v.mp4"));
            API.submitUserVideoPostByUserId(map).toBlocking().first();
        } else {
            List<MultipartBody.Part> parts = withPicture ? Collections.singletonList(MultipartBody.Part.createFormData("file", "p.png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}))) : Collections.<MultipartBody.Part>emptyList();
            API.submitUserPostByUserId(map, parts).toBlocking().first();
        }
        return mine(userId).get(0);
    }

    public static List<UserPostGson> mine(String userId) {
        return API.queryUserPostByPage("1", userId, "1").toBlocking().first().getData();
    }

    /** The row view at the position, once laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
