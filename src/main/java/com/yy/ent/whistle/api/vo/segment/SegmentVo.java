package com.yy.ent.whistle.api.vo.segment;

import java.util.List;

/**
 * A page of sections: order lists the keys of the sections in the order they are shown.
 */
public class SegmentVo {
    private List<String> order;

    public List<String> getOrder() {
        return order;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }
}
