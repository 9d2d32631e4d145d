/*
 * Decoded from a chat room's description string: the room's avatar and its text.
 */
package com.valbeto.module_lib.gson;

public class ChatRoomDesGson {
    private String avatar;
    private String desc;

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }
}
