/*
 * A topic's numeric id, name, picture URL and post count, with the count kept as a String.
 * UserTopicPresenter receives these inside BaseGson replies.
 */
package com.valbeto.module_lib.gson;

public class UserTopicGson {
    /**
     * UserPostTopicActivity sends this back as the "topicId" extra, turned into text.
     */
    private int id;
    private String topicName;
    private String topicPicUrl;
    private String postCount;

    public int getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicPicUrl() {
        return topicPicUrl;
    }

    public String getPostCount() {
        return postCount;
    }
}
