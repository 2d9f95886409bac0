package com.yy.android.bass.commentsdk.api.vo.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder for a user's thumb state: a list of keys already thumbed and a map from
 * comment ID to thumb count. Getters return the stored references, which are null until set.
 */
public class UserThumbUpVo implements Serializable {

    /**
     * appName-userUid
     */
    private List<String> uped;

    /**
     * commentId - upCount
     */
    private Map<String, Long> ups;

    /**
     * Returns the list itself, not a copy, so changes made by the caller show up here.
     */
    public List<String> getUped() {
        return uped;
    }

    public Map<String, Long> getUps() {
        return ups;
    }

    public void setUped(List<String> uped) {
        this.uped = uped;
    }

    public void setUps(Map<String, Long> ups) {
        this.ups = ups;
    }
}
