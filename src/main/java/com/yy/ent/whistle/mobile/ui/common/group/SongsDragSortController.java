/*
 * Controls drag sorting of the song list so that row fixedPosition (0) cannot be dragged and other
 * rows stay on their side of it. A drag starts only from the left third of a row.
 * onCreateFloatView records the dragged row, and onDragFloatView uses it to clamp the floating
 * copy and to stretch it taller as the touch moves right.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.yy.ent.whistle.mobile.R;

final class SongsDragSortController extends DragSortController {
    final SongsWithHeaderFragment songsFragment;
    /** 点中的起始位置  */
    private int lastPosition;
    /** 不能拖动的位置 */
    private int fixedPosition;
    /** item高度 */
    private int itemHeight = -1;
    DragSortListView listView;
    
    public SongsDragSortController(SongsWithHeaderFragment fragment, final DragSortListView dslv) {
        super(dslv);
        this.songsFragment = fragment;

        this.setSortEnabled(true);
        
        listView = dslv;
        
        fixedPosition = 0;
    }

    /**
     * 触发拖动的条件
     * <ol>
     *    <li>当前项不等于fixedPosition</li>
     *    <li>当前点中区域在item的左侧1/3内</li>
     * </ol>
     */
    @Override
    public final int startDragPosition(MotionEvent ev) {
        int pos = super.dragHandleHitPosition(ev);
        if (pos != fixedPosition) {
            // On a 900px-wide list, only touches with x under 300 start a drag. A return of -1
            // tells the controller that no drag begins.
            if ((int) ev.getX() < listView.getWidth() / 3) {
                return pos;
            }
        }
        return -1;
    }
    
    @Override
    public final View onCreateFloatView(final int position) {
        this.lastPosition = position;

        View v = songsFragment.adapter.getView(position, null, listView);
        if (position < fixedPosition) {
            v.setBackgroundDrawable(songsFragment.getResources().getDrawable(R.drawable.song_item_bg_playing));
        } else {
            v.setBackgroundDrawable(songsFragment.getResources().getDrawable(R.drawable.song_item_bg_selected));
        }
        // 10000 is the top drawable level, so a level-based background is drawn in full.
        v.getBackground().setLevel(10000);
        
        return v;
    }

    @Override
    public final void onDestroyFloatView(View floatView) {}

    /**
     * 修正拖动的显示位置
     */
    @Override
    public final void onDragFloatView(View floatView, Point position, Point touch) {
        int first = listView.getFirstVisiblePosition();
        int divH = listView.getDividerHeight();
        // The row height is captured once, from the first float view, and reused as the base
        // height for stretching.
        if (itemHeight == -1) {
            itemHeight = floatView.getHeight();
        }

        // getChildAt returns null when the fixed row is scrolled off screen, and the clamp below
        // is then skipped.
        View sv = listView.getChildAt(fixedPosition - first);
        // 拖到右半边时按距离拉高浮动视图
        if (touch.x > listView.getWidth() / 2) {
            // The view grows by one row height for each fifth of the width past the middle. With a
            // width of 1000 and touch x at 800, the factor is 1.5, so the view is 1.5 rows tall.
            // Below a factor of 1, the height stays at itemHeight.
            float val = (float) (touch.x - listView.getWidth() / 2) / (float) (listView.getWidth() / 5);
            ViewGroup.LayoutParams lp = floatView.getLayoutParams();
            lp.height = Math.max(itemHeight, (int) (val * itemHeight));
            Log.d("mobeta", "setting height " + lp.height);
            floatView.setLayoutParams(lp);
        }

        // 浮动视图不能越过固定项
        if (sv != null) {
            if (lastPosition > fixedPosition) {
                // With the fixed row's bottom at 200 and a divider of 2, the float view's top is
                // held at y 202 or lower.
                int top = sv.getBottom() + divH;
                if (position.y < top) {
                    position.y = top;
                }
            } else {
                int top = sv.getTop() - divH - floatView.getHeight();
                if (position.y > top) {
                    position.y = top;
                }
            }
        }
    }
}
