/*
 * Base activity that, unless a subclass turns it off through isSwipeEnable, clears the window
 * background and wraps itself in a SwipeBackLayout. The layout is built in onCreate and finished
 * in onPostCreate, so it exists only after onCreate has run, and view lookups then fall back to
 * it.
 */
package com.yy.ent.whistle.mobile.ui.common.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.yy.ent.whistle.mobile.ui.common.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    public View findViewById(int id) {
        // When the activity's own lookup finds nothing, the id is searched in the swipe layout, so
        // views held there can still be found.
        if(isSwipeEnable()) {
            View v = super.findViewById(id);
            if(v==null) {
                v= mSwipeBackLayout.findViewById(id);
            }
            return v;
        }
        return super.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isSwipeEnable()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setBackgroundDrawable(null);
            mSwipeBackLayout = new SwipeBackLayout<>(this, this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(isSwipeEnable()) {
            mSwipeBackLayout.onPostCreate(null);
        }
    }


    public void setEdgeFromLeft() {
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
    }
}
