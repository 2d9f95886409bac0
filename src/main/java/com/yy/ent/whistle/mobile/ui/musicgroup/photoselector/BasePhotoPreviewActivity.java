/*
 * Base screen for paging through a list of photo paths in a ViewPager under a toolbar action bar.
 * initViewPager must run before bindData, deleteItem or setCurrentItem, since they use the pager,
 * adapter and map it creates. bindData attaches the adapter, moves to current and marks every
 * photo true in the map. A page change updates current and then calls the onPageChanged hook.
 * deleteItem removes a page through the adapter and then calls the onItemRemoved hook.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.widget.ToolbarManager;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class BasePhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String KEY_PHOTOS = "photos";

    public static final String KEY_POSITION = "position";

    private ViewPager mViewPager;

    private MyPagerAdapter mPagerAdapter;

    protected int current;

    protected ArrayList<String> photos;

    /**
     * Keyed by photo path; bindData sets each entry of photos to true.
     */
    protected HashMap<String, Boolean> map;

    private ErdActionBar erdActionBar;

    /**
     * The layout's toolbar serves as the action bar, so the options menu shows in it, and holds
     * the screen's ErdActionBar: the one onCreateCustomActionBar gives, else a plain one beside an
     * up button.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            erdActionBar = onCreateCustomActionBar();
            if (erdActionBar == null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                erdActionBar = new ErdActionBar(this);
            }
            new ToolbarManager(toolbar, this).setCustomActionBar(erdActionBar);
        }
    }

    /**
     * Hook for subclasses; returning null makes setContentView show an up button and a plain
     * ErdActionBar.
     */
    protected ErdActionBar onCreateCustomActionBar() {
        return null;
    }

    public ErdActionBar getErdActionBar() {
        return erdActionBar;
    }

    /**
     * Up closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void bindData() {
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(current);
        if (photos != null) {
            for (String photo : photos) {
                map.put(photo, true);
            }
        }
    }

    /**
     * Out-of-range positions, including any position when photos is empty, remove nothing, but
     * onItemRemoved is still called.
     */
    public void deleteItem(int position) {
        if (position < 0 || position >= photos.size()) {
        } else {
            mPagerAdapter.removeItem(mViewPager, position);
        }
        onItemRemoved();
    }

    /**
     * The range is checked against the adapter's count, so positions outside 0 to count minus one
     * are ignored.
     */
    protected void setCurrentItem(int position) {
        if (position < 0 || position >= mPagerAdapter.getCount()) {
        } else {
            mViewPager.setCurrentItem(position);
        }
    }

    public void initViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.preview_pager);
        mViewPager.setOnPageChangeListener(this);
        mPagerAdapter = new MyPagerAdapter(this);
        map = new HashMap<>();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // current is updated before the hook runs, so onPageChanged sees the newly shown position.
        current = position;
        onPageChanged();
    }

    protected void onPageChanged() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    public void onItemRemoved() {

    }

    protected View.OnClickListener photoItemClickListener() {
        return null;
    }

}
