/*
 * Tests that SongItemAdapter takes each row's view type, holder and binding from the ListItem it
 * holds. setUp fills the adapter with a title, a spacer and another title and lays out a plain
 * ListView of fixed size. The tests then read the child rows back and check recycling of a view by
 * passing it to getView directly. They also check what the list shows after moving an item in the
 * adapter.
 */
package com.yy.android.bass.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.TitleListItem;
import com.yy.ent.whistle.mobile.ui.songbook.adapter.SongItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A list adapter asks each row's item for its view type, its holder and its binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAdapterBindingTest {

    private Context context;
    private SongItemAdapter adapter;
    private ListView listView;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        adapter = new SongItemAdapter();
        adapter.addItem(new TitleListItem(context, R.string.account_setting, (byte) 0));
        // The spacer is created with 3, and getItemViewType(1) is later expected to equal that
        // same 3.
        adapter.addItem(SpacerListAdapter.create(context, 3));
        adapter.addItem(new TitleListItem(context, R.string.action_edit, (byte) 0));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        layout();
    }

    /**
     * Without a window the list has to be measured and laid out by hand. At 480x800 all three rows
     * fit, so child index equals adapter position.
     */
    private void layout() {
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    /**
     * Assumes the row has a TextView with id title. This holds for title rows and not for the
     * spacer.
     */
    private static String titleOf(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachRowIsMadeAndBoundByItsItem() {
        assertEquals(3, listView.getChildCount());
        // Title items report view type 2, which differs from the spacer's 3, so the list never
        // recycles a view between the two kinds.
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(3, adapter.getItemViewType(1));
        assertEquals(context.getString(R.string.account_setting), titleOf(listView.getChildAt(0)));
        assertEquals(context.getString(R.string.action_edit), titleOf(listView.getChildAt(2)));
        // The spacer row is the spacer's own layout, shown since it was made with a view type.
        View spacer = listView.getChildAt(1).findViewById(R.id.spacer);
        assertEquals(View.VISIBLE, spacer.getVisibility());
        // Title rows are headers, not clickable; the spacer keeps the default.
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
    }

    @Test
    public void aRecycledRowOfTheSameTypeIsBoundAgain() {
        // The first title row is handed back as convertView for position 2, which is also a title.
        // The adapter should reuse both the view and the holder stored in its tag, and only rebind
        // the text.
        View firstTitle = listView.getChildAt(0);
        Object holder = firstTitle.getTag();
        View reused = adapter.getView(2, firstTitle, listView);
        assertSame(firstTitle, reused);
        assertSame(holder, reused.getTag());
        assertEquals(context.getString(R.string.action_edit), titleOf(reused));
    }

    @Test
    public void itemsMovedInTheAdapterShowInTheirNewRows() {
        // Moving the first title to index 1 gives [spacer, account_setting, action_edit]: after
        // the removal the list is [spacer, action_edit], and the insert puts the title between
        // them.
        ListItem moved = adapter.getListItem(0);
        adapter.removeItem(moved);
        adapter.addItem(1, moved);
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged only marks the list as stale. Laying it out again rebuilds the
        // children that the assertions read.
        layout();
        assertEquals(3, adapter.getItemViewType(0));
        assertEquals(context.getString(R.string.account_setting), titleOf(listView.getChildAt(1)));
        assertEquals(context.getString(R.string.action_edit), titleOf(listView.getChildAt(2)));
    }
}
