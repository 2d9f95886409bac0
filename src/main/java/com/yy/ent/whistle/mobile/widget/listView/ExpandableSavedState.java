package com.yy.ent.whistle.mobile.widget.listView;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import java.util.BitSet;

/**
 * An expandable list item's saved state.
 */
final class ExpandableSavedState extends View.BaseSavedState {

    /**
     * Fields are read in the order writeToParcel writes them: position first, then the bit set.
     */
    ExpandableSavedState(Parcel source) {
        super(source);
        lastOpenPosition = source.readInt();
        openItems = BaseExpandableAdapter.readBitSet(source);
    }

    /**
     * Instance attributes
     */
    public BitSet openItems = null;
    /**
     * openItems stays null until saveState assigns it; for a null set, writeBitSet writes nothing.
     */
    public int lastOpenPosition = AdapterView.INVALID_POSITION;

    /**
     * Initializes the saved state.
     *
     * @param superState saved state of the super view
     */
    ExpandableSavedState(Parcelable superState) {
        super(superState);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must match the Parcel constructor.
        dest.writeInt(lastOpenPosition);
        BaseExpandableAdapter.writeBitSet(dest, openItems);
    }

    /**
     * A Creator implementation for the {@link ExpandableSavedState}.
     */
    public static final Parcelable.Creator<ExpandableSavedState> CREATOR = new SavedStateCreator();
}
