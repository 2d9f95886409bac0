package com.yy.android.yymusic.pulltorefresh.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Passes item clicks on to the wrapped listener with positions counted in the adapter, i.e.
 * without the list's header views; clicks on headers and footers are dropped.
 */
public class HeaderOffsetItemClickListener implements AdapterView.OnItemClickListener {

    private final AdapterView.OnItemClickListener listener;
    private final ListView listView;

    public HeaderOffsetItemClickListener(AdapterView.OnItemClickListener listener, ListView listView) {
        this.listener = listener;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int adapterPosition = position - listView.getHeaderViewsCount();
        int dataCount = listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        if (adapterPosition >= 0 && adapterPosition < dataCount) {
            listener.onItemClick(parent, view, adapterPosition, id);
        }
    }
}
