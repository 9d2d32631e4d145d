package com.valbeto.module_lib.gson;

/**
 * A chat room; description holds a JSON string read as ChatRoomDesGson.
 */
public class ChatRoomGson {
    private long id;
    private String name;
    private int total_member_count;
    private String description;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal_member_count() {
        return total_member_count;
    }

    public String getDescription() {
        return description;
    }
}
