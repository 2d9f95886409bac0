/*
 * Uppercases text with the locale read from the context's configuration at construction. It does
 * this only after enableLengthChange has been called; until then transform logs a warning and
 * returns its input unchanged.
 */
package com.yy.android.bass.widget.switchbutton.transform;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public final class AllCapsTransformation implements EnableableTransformation
{

    public AllCapsTransformation(Context context)
    {
        mLocale = context.getResources().getConfiguration().locale;
    }

    public CharSequence transform(CharSequence s)
    {
        // The flag starts false and can only be set to true, so enabling is one-way.
        if (mEnabled)
        {
            if (s != null)
            {
                return s.toString().toUpperCase(mLocale);
            } else
            {
                return null;
            }
        } else
        {
            Log.w("AllCapsTransformationMethod", "Caller did not enable length changes; not transforming text");
            return s;
        }
    }

    public void enableLengthChange()
    {
        mEnabled = true;
    }

    private boolean mEnabled;
    private Locale mLocale;
}
