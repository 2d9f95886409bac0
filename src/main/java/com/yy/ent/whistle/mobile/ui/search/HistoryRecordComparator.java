/*
 * Orders FixedSet history records newest first by updateTime, so a TreeSet using it keeps the
 * latest record at first() and the oldest at last().
 */
package com.yy.ent.whistle.mobile.ui.search;

import java.util.Comparator;

final class HistoryRecordComparator implements Comparator
{
    final FixedSet owner;

    HistoryRecordComparator(FixedSet owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        // Equal updateTime values return 0, which a TreeSet treats as the same element.
        FixedSet.HistoryRecord left = (FixedSet.HistoryRecord) lhs;
        FixedSet.HistoryRecord right = (FixedSet.HistoryRecord) rhs;
        /**
         * 比较规则为： 时间越新的越在前面 返回小于0的，表示左边的小于右边的记录;
         */
        if (left.updateTime < right.updateTime)
            return 1;
        else if (left.updateTime > right.updateTime)
            return -1;
        else
            return 0;
    }
}
