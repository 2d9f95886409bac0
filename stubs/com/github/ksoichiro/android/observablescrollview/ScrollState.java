/*
 * Stand-in for android-observablescrollview's ScrollState: the direction of the last scroll when
 * the finger is lifted.
 */
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
