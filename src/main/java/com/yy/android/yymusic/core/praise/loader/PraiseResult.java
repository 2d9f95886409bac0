package com.yy.android.yymusic.core.praise.loader;

import java.util.List;

/**
 * Outcome of a praise request: the method and type asked, the ids it was about and, for a
 * database query (method 3), the ids of those that are praised.
 */
public class PraiseResult {
    private boolean success;
    private int method;
    private int type;
    private List<String> ids;
    private List<String> favorIds;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getFavorIds() {
        return favorIds;
    }

    public void setFavorIds(List<String> favorIds) {
        this.favorIds = favorIds;
    }
}
