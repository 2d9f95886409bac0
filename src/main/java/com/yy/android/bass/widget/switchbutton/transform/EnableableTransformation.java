/*
 * Adds a switch that permits length-changing output to text transformation.
 */
package com.yy.android.bass.widget.switchbutton.transform;

public interface EnableableTransformation extends TextTransformation {

    public abstract void enableLengthChange();
}
