/*
 * Tests drag-and-drop reordering in a DragSortListView that shows three title rows from a
 * SingerItemAdapter. setUp wires a DragSortController in as both the float view manager and the
 * touch listener. Its drop listener moves the adapter item, and its remove listener only records
 * the index. Each test sends a synthetic down/move/move/up gesture through drag() and then lays
 * the list out again. It then reads the adapter order through order() and checks the recorded
 * removals.
 */
package com.yy.android.bass.widget.list;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.TitleListItem;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SingerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Dragging a song list row onto another row and letting go moves that row's item in the adapter,
 * as the sign-on list does on drop (take the item out, put it back at the drop position).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragSortReorderTest {

    /**
     * String resources used only as distinct row titles; their order here is the adapter's
     * starting order, and title(i) maps a position back to its text.
     */
    private final int[] titles = {R.string.account_setting, R.string.action_edit, R.string.account_online_tip};
    private Context context;
    private SingerItemAdapter adapter;
    private DragSortListView listView;
    /**
     * Indices the remove listener received. Nothing is taken out of the adapter, so getCount stays
     * 3 after a removal.
     */
    private final List<Integer> removed = new ArrayList<Integer>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        adapter = new SingerItemAdapter();
        for (int title : titles) {
            adapter.addItem(new TitleListItem(context, title, (byte) 0));
        }
        listView = new DragSortListView(context);
        listView.setAdapter(adapter);
        // The controller has to be both the float view manager and the touch listener. Otherwise
        // touches never start a drag and no floating row is drawn.
        DragSortController controller = new DragSortController(listView);
        controller.setRemoveEnabled(true);
        listView.setFloatViewManager(controller);
        listView.setOnTouchListener(controller);
        listView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // The item is taken out first, then inserted at the target. Dropping row 0 on row
                // 2 of [0,1,2] leaves [1,2] and then inserts at index 2, giving [1,2,0].
                ListItem fromItem = adapter.getListItem(from);
                adapter.removeItem(fromItem);
                adapter.addItem(to, fromItem);
                // Without this the list keeps showing the old rows until its next data change.
                adapter.notifyDataSetChanged();
            }
        });
        listView.setRemoveListener(new DragSortListView.RemoveListener() {
            @Override
            public void remove(int which) {
                removed.add(which);
            }
        });
        // Lays the list out once so it has child rows; rowCenter reads their positions.
        layout();
    }

    private void layout() {
        // There is no window to size the list, so it is measured and laid out at a fixed 480x800.
        // That is tall enough for all three rows to be on screen at once.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    /**
     * Child index equals adapter position here only because the list is not scrolled and every row
     * is visible.
     */
    private float rowCenter(int row) {
        View child = listView.getChildAt(row);
        return (child.getTop() + child.getBottom()) / 2f;
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        // All four events share one down time and are spaced 20 ms apart, so the list sees them as
        // a single gesture.
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // An extra move at the midpoint lets the controller start the drag before the final
        // position arrives.
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, toY, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
        // Lays the list out again so later reads see the rows as they are after the drop.
        layout();
    }

    private List<String> order() {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Binds each position into a new view with a null convertView, so the order read here
            // comes from the adapter rather than from the laid-out children.
            View row = adapter.getView(i, null, listView);
            texts.add(((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return texts;
    }

    private String title(int index) {
        return context.getString(titles[index]);
    }

    @Test
    public void droppingTheFirstRowOnTheLastMovesItThere() {
        drag(100, rowCenter(0), 100, rowCenter(2));
        List<String> expected = new ArrayList<String>();
        expected.add(title(1));
        expected.add(title(2));
        expected.add(title(0));
        assertEquals(expected, order());
        assertEquals(0, removed.size());
    }

    @Test
    public void droppingARowWhereItWasLeavesTheOrder() {
        // A one-pixel move keeps the floating row over its own slot, so the order is expected to
        // stay as it was.
        drag(100, rowCenter(1), 100, rowCenter(1) + 1);
        List<String> expected = new ArrayList<String>();
        expected.add(title(0));
        expected.add(title(1));
        expected.add(title(2));
        assertEquals(expected, order());
    }

    @Test
    public void draggingARowOffToTheSideRemovesIt() {
        // The gesture moves sideways across most of the row's width and stays at the same height.
        // With remove enabled, the controller treats this as a removal of row 1 rather than a
        // move.
        drag(20, rowCenter(1), 460, rowCenter(1));
        assertEquals(1, removed.size());
        assertEquals(Integer.valueOf(1), removed.get(0));
        assertEquals(3, adapter.getCount());
    }
}
