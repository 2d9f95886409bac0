package com.yy.android.yymusic.core.praise.loader;

import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A praise request: method 1 praises, 2 cancels and 3 only asks the local database; type 100 is
 * songs and 800 MVs. ids and vos name the same items in the same order.
 */
public class PraiseArguments implements Serializable {
    private int method;
    private int type;
    private List<String> ids;
    private List<?> vos;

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

    public void setId(String id) {
        List<String> one = new ArrayList<String>(1);
        one.add(id);
        this.ids = one;
    }

    public List<?> getVos() {
        return vos;
    }

    public void setVos(List<?> vos) {
        this.vos = vos;
    }

    public void setVo(PlaySong vo) {
        List<PlaySong> one = new ArrayList<PlaySong>(1);
        one.add(vo);
        this.vos = one;
    }

    /**
     * A known method and at least one item to act on.
     */
    public boolean isArgumentValid() {
        return method >= 1 && method <= 3 && ids != null && !ids.isEmpty() && vos != null
                && !vos.isEmpty();
    }
}
