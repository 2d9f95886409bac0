package com.yy.ent.whistle.mobile.widget.listView;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.BitSet;

/**
 * Adds expand and collapse functionality to the wrapped {@link ListAdapter}.
 */
public abstract class BaseExpandableAdapter extends WrapperListAdapter {

    /** Instance attributes */
    View openView = null;
    /**
     * Position of the row tracked as open, or INVALID_POSITION when none is.
     */
    int openPosition = AdapterView.INVALID_POSITION;
    /**
     * Duration in milliseconds for the expand and collapse animations.
     */
    int animationDuration = 330;
    /**
     * One bit per adapter position; a set bit means that row's detail view is expanded.
     */
    BitSet openItems = new BitSet();
    OnItemToggleListener toggleListener;

    /**
     * Measured detail height per position. It is filled once per position; get uses -1 as the
     * "missing" marker.
     */
    private final SparseIntArray heightCache = new SparseIntArray(10);
    ViewGroup parentView;

    public BaseExpandableAdapter(ListAdapter wrapped) {
        super(wrapped);
    }

    /**
     * Reads a bit set written by {@link #writeBitSet(Parcel, BitSet)}.
     */
    static BitSet readBitSet(Parcel parcel) {
        // A null parcel yields an empty set.
        BitSet set = new BitSet();
        if (parcel != null) {
            // The format is a count followed by that many indices, as writeBitSet produces.
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                set.set(parcel.readInt());
            }
        }
        return set;
    }

    /**
     * Writes the number of set bits followed by the index of each set bit.
     */
    static void writeBitSet(Parcel parcel, BitSet set) {
        // With a null parcel or set, nothing is written, not even the count.
        if (parcel != null && set != null) {
            parcel.writeInt(set.cardinality());
            // Starting at -1 makes the first search begin at bit 0. The loop ends when nextSetBit
            // returns -1. Bits {2, 5} write 2, 2, 5.
            int i = -1;
            while (true) {
                i++;
                i = set.nextSetBit(i);
                if (i == -1) {
                    return;
                }
                parcel.writeInt(i);
            }
        }
    }

    /**
     * Handles an item being expanded (0) or collapsed (1).
     */
    final void handleToggle(int type) {
        if (toggleListener != null) {
            if (type == 0) {
                OnItemToggleListener listener = toggleListener;
            } else if (type == 1) {
                OnItemToggleListener listener = toggleListener;
            }
        }
    }

    /**
     * Gets the animation duration.
     *
     * @return The animation duration
     */
    public final int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Return the current state.
     *
     * @param savedInstanceState The saved state
     * @return The current state
     */
    public final Parcelable saveState(Parcelable savedInstanceState) {
        ExpandableSavedState ss = new ExpandableSavedState(savedInstanceState);
        ss.lastOpenPosition = openPosition;
        // The saved state holds this same BitSet, not a copy, so toggles made before it is
        // parcelled still show up in it.
        ss.openItems = openItems;
        
        return ss;
    }

    /**
     * Restore state from the saved state.
     *
     * @param ss The saved state
     */
    public final void restoreState(ExpandableSavedState ss) {
        // A null state leaves the current open position and bits unchanged.
        if (ss != null) {
            openPosition = ss.lastOpenPosition;
            openItems = ss.openItems;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.parentView = parent;

        // forward call to decorated adapter
        View wrapped = wrappedAdapter.getView(position, convertView, parent);

        // get clickable view from wrapped list adapter implementation
        View clickableView = getClickableView(wrapped);

        // get expandable view from wrapped list adapter implementation
        View detailView = getDetailView(wrapped);

        // update open view
        detailView.measure(wrapped.getWidth(), wrapped.getHeight());
        // A recycled row may carry the detail view that was open at another position. Dropping the
        // reference keeps a later collapse from animating this row.
        if (detailView == openView && position != openPosition) {
            openView = null; // reused view was previously open but needs to be
            // closed now
        }

        if (position == openPosition) {
            // item is open
            openView = detailView; // keep reference to current open view
        }

        // store measured height of detail view
        if (heightCache.get(position, -1) == -1) {
            // The height is recorded only the first time a position is bound, and later binds
            // reuse it.
            heightCache.put(position, detailView.getMeasuredHeight());
        }

        // update detail view layout params, e.g. height and visibility
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) detailView.getLayoutParams();
        // Collapsed rows are hidden and pulled up by their cached height, so 120 px gives
        // bottomMargin -120. The cast above requires a LinearLayout parent.
        if (openItems.get(position)) {
            detailView.setVisibility(View.VISIBLE);
            lp.bottomMargin = 0;
        } else {
            detailView.setVisibility(View.GONE);
            lp.bottomMargin = -1 * heightCache.get(position);
        }

        // register custom OnClickListener to expand and collapse row items
        clickableView.setOnClickListener(new ItemClickListener(this, detailView, position));

        // The layout params were edited in place, so a layout pass is requested to apply them.
        detailView.requestLayout();

        // The wrapped row itself is returned; no extra container is added.
        return wrapped;
    }

    /**
     * Gets the view of the wrapped {@link ListAdapter} that is to be clicked in
     * order to expand or collapse the elements detail view.
     *
     * @param wrappedListItemView the wrapped {@link ListAdapter}'s element
     * @return The view that show be used to trigger the expand or collapse of
     *         element's detail view.
     */
    public abstract View getClickableView(View wrappedListItemView);

    /**
     * Gets the view of the wrapped {@link ListAdapter} that is to be made
     * expandable.
     *
     * @param wrappedListItemView the wrapped {@link ListAdapter}'s element
     * @return The detail view of the given element that should be expanded or
     *         collapsed.
     */
    public abstract View getDetailView(View wrappedListItemView);

}
