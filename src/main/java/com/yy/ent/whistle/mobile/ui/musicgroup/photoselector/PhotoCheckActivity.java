/*
 * Pager over already chosen photos that lets the user delete entries and returns the remaining
 * list as "select_result" with RESULT_OK when they leave by the back key or the home button, or
 * when the last photo is deleted. The list and start position come from the launching intent's
 * extras under "photos" and "position", and the centre title shows the one-based position over the
 * count.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.yy.ent.whistle.mobile.R;

/**
 * 显示选择的图片
 */
public class PhotoCheckActivity extends BasePhotoPreviewActivity {

    /**
     * Reads the launching intent's extras despite the parameter name; without a "photos" key
     * nothing is bound and the pager stays empty.
     */
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("photos")) {
            photos = savedInstanceState.getStringArrayList("photos");
            current = savedInstanceState.getInt("position", 0);
            bindData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_check);
        initViewPager();
        init(getIntent().getExtras());
        overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemRemoved() {
        // 如果没有图片了,直接返回
        if (photos.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("select_result", photos);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The result is set before the superclass handles the back key, so it is already
                // in place when the activity finishes.
                Intent intent = new Intent();
                intent.putExtra("select_result", photos);
                setResult(Activity.RESULT_OK, intent);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPageChanged() {
        super.onPageChanged();
        if (getErdActionBar() != null) {
            // current is zero-based, so the first of 5 photos shows as 1/5.
            getErdActionBar().setCenterTitle(current + 1 + "/" + photos.size());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("select_result", photos);
                setResult(Activity.RESULT_OK, intent);
                break;
            case R.id.action_delete:
                deleteItem(current);
                if (getErdActionBar() != null) {
                    getErdActionBar().setCenterTitle(current + 1 + "/" + photos.size());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
