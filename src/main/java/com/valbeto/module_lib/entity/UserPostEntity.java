package com.valbeto.module_lib.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valbeto.module_lib.gson.UserPostGson;

/**
 * Wraps a post for BaseMultiItemQuickAdapter; the item type is the post type (1 pictures, 2 video, 3 voice).
 */
public class UserPostEntity implements MultiItemEntity {
    private UserPostGson userPostGson;

    public UserPostEntity(UserPostGson userPostGson) {
        this.userPostGson = userPostGson;
    }

    public UserPostGson getUserPostGson() {
        return userPostGson;
    }

    @Override
    public int getItemType() {
        return userPostGson.getPostType();
    }
}
