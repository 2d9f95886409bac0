/*
 * Compares Integer page numbers in ascending order, so the fragment's TreeMap of result pages
 * iterates page 1, then 2, then 3.
 */
package com.yy.ent.whistle.mobile.ui.search;

import java.util.Comparator;

final class PageKeyComparator implements Comparator {
    final SearchFragment fragment;

    PageKeyComparator(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // 从小到大的顺序
        Integer left = (Integer) lhs;
        Integer right = (Integer) rhs;
        return left.compareTo(right);
    }
}
