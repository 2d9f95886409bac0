package com.yy.ent.whistle.mobile.ui.mine.model;

/**
 * A song in a checkable list: the song, whether it is checked, and whether it can be checked at
 * all. A song that is already where the list adds to stands checked and cannot be changed.
 */
public class SongItemWrapper<T> {

    private final T data;
    private boolean checked;
    private final boolean enabled;

    public SongItemWrapper(T data) {
        this.data = data;
        this.enabled = true;
    }

    /**
     * An item already present: checked, and not to be changed.
     */
    public SongItemWrapper(T data, char present) {
        this.data = data;
        this.checked = true;
        this.enabled = false;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
