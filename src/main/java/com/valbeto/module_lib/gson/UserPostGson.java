/*
 * Holds one post, with its author in UserBean and its comments in CommentGson, read mostly through
 * getters. Three setters let a screen change the follow flag, thumb count and like locally without
 * refetching. The CommentGson constructor with arguments builds a comment on the client and reads
 * the stored sex through SharePreferenceUtil. The private no-argument constructor keeps the "0"
 * default for sex.
 */
package com.valbeto.module_lib.gson;

import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.util.SharePreferenceUtil;

import java.util.List;

/**
 * A post. postContent is Base64; postType 1 pictures, 2 video (pictures[0] is the URL), 3 voice.
 */
public class UserPostGson {
    private int id;
    private String userId;
    /**
     * Raw text that getIsObserve turns into a boolean.
     */
    private String isObserve;
    private UserBean user;
    private String createTime;
    private String postContent;
    private String postTopic;
    private String thumbCount;
    private String commentCount;
    private List<String> pictures;
    private String duration;
    /**
     * A primitive int, so an unset like reads 0.
     */
    private int like;
    private int postType;
    private List<CommentGson> comment;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns true only for exactly "1". Null, "0", " 1" and any other text give false, and null
     * throws nothing because the literal is the receiver.
     */
    public boolean getIsObserve() {
        return "1".equals(isObserve);
    }

    /**
     * Takes raw text, so pass "1" to make getIsObserve return true; "true" would read back as
     * false.
     */
    public void setIsObserve(String isObserve) {
        this.isObserve = isObserve;
    }

    public UserBean getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostTopic() {
        return postTopic;
    }

    public String getThumbCount() {
        return thumbCount;
    }

    /**
     * The count stays text, so a caller bumping it parses, adds and formats it back, e.g. "12" to
     * "13".
     */
    public void setThumbCount(String thumbCount) {
        this.thumbCount = thumbCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the held list itself, so changes made through it change this post.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getDuration() {
        return duration;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getPostType() {
        return postType;
    }

    public List<CommentGson> getComment() {
        return comment;
    }

    public static class UserBean {
        private String id;
        private String username;
        private String nickname;
        private String avatar;
        private String sex;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }
    }

    public static class CommentGson {
        private String comment;
        private String createTime;
        private String username;
        private String avatar;
        /**
         * Defaults to "0" so a comment built without a sex value still has one.
         */
        private String sex = "0";

        /**
         * Private and empty: only reflection can call it, and it keeps the "0" default for sex.
         */
        private CommentGson() {
        }

        /** The local echo of the signed-in user's own comment, with their stored sex. */
        public CommentGson(String comment, String createTime, String username, String avatar) {
            this.comment = comment;
            this.createTime = createTime;
            this.username = username;
            this.avatar = avatar;
            // Replaces the "0" default with the stored sex. When none is stored, getUser gives "",
            // not "0".
            this.sex = (String) SharePreferenceUtil.getUser(UserConfig.sex, "String");
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }
    }
}
