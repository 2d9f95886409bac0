/*
 * A plain bean for one reply notice, with three nested beans for the reply, the comment it answers
 * and the place the comment stands in. Only status can be set, so a notice can be marked read in
 * memory. All the nested classes are Serializable too, so the whole notice can travel in an Intent
 * or Bundle.
 */
package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;

/**
 * A reply to one of the user's comments. content is the reply itself, refer the comment it answers
 * and source where the comment stands (type 900 topic, 912 subject, 914 group).
 */
public class ReplyNewsVo implements Serializable {

    /**
     * Maps the read state to the string kept in status: UNREAD is "0" and READ is "1". Compare
     * status with getValue(), not with the constant's name.
     */
    public enum Status {
        UNREAD("0"), READ("1");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The reply: its id, its text in data, and the id and type of what it targets.
     */
    public static class Content implements Serializable {
        private String id;
        private String data;
        private String targetId;
        private int targetType;

        public String getId() {
            return id;
        }

        public String getData() {
            return data;
        }

        public String getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }
    }

    /**
     * The answered comment: content is that comment's text, with the id and type of its target.
     */
    public static class Refer implements Serializable {
        private String content;
        private String targetId;
        private int targetType;

        public String getContent() {
            return content;
        }

        public String getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }
    }

    /**
     * Where the comment stands; type takes the values listed in the class comment.
     */
    public static class Source implements Serializable {
        private String id;
        private String name;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    private String id;
    /**
     * Kept as a string, so it holds Status.getValue() and not the enum itself.
     */
    private String status;
    private long timestamp;
    private UserVo sender;
    private Content content;
    private Refer refer;
    private Source source;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserVo getSender() {
        return sender;
    }

    public Content getContent() {
        return content;
    }

    public Refer getRefer() {
        return refer;
    }

    public Source getSource() {
        return source;
    }
}
