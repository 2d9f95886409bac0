/*
 * Declares one operation that maps a character sequence to another.
 */
package com.yy.android.bass.widget.switchbutton.transform;

public interface TextTransformation
{

    public abstract CharSequence transform(CharSequence charsequence);
}
