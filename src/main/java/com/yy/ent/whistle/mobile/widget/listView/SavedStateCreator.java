/*
 * Parcelable creator for ExpandableSavedState. createFromParcel rebuilds the state through its
 * parcel constructor, and newArray makes the typed array the framework asks for.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an {@link ExpandableSavedState} back from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<ExpandableSavedState> {

    @Override
    public ExpandableSavedState createFromParcel(Parcel in) {
        return new ExpandableSavedState(in);
    }

    @Override
    public ExpandableSavedState[] newArray(int size) {
        return new ExpandableSavedState[size];
    }
}
