/*
 * A full-screen image viewer whose layout is built in code: a pager with one page per URI from the
 * launching intent, plus a dot indicator when there is more than one. The adapter keeps track of
 * the page currently shown; the menu, save and report helpers all work on that page. Fullscreen is
 * turned on in onResume and off in onPause, and closing plays a slide-out animation.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yy.android.bass.util.ScreenUtil;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.UrlUtils;
import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.image.ImageUtils;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.widget.pager.CirclePageIndicator;
import com.yy.android.bass.widget.pager.ClickableViewPager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.SimpleChooseListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends FragmentActivity {
    private RelativeLayout container;
    private ClickableViewPager viewPager;
    /**
     * Package-visible so the static helpers can reach the current page through the activity.
     */
    SimpleViewPagerAdapter adapter;
    private CirclePageIndicator indicator;


    /**
     * Filled from the intent extra "uris". The pager starts at the "position" extra, which
     * defaults to 0.
     */
    List<String> uris;
    private int position;

    /**
     * 弹出图片操作菜单
     */
    static void showImageMenu(final PhotoViewActivity activity, final int position) {
        // The menu opens only after the primary page reports its image as loaded; taps before that
        // are ignored. Item order gives save index 0 and report index 1. The listener receives the
        // activity, the page position and the dialog.
        if (activity.adapter.isPrimaryItemLoaded()) {
            final ArrayList<String> items = new ArrayList<String>(2);
            items.add(activity.getString(R.string.save_to));
            items.add(activity.getString(R.string.report));
            final SimpleChooseListDialog dialog = SimpleChooseListDialog.newInstance(R.string.alert_choose_tip, items);
            dialog.setListener(new PhotoMenuListener(activity, position, dialog));
            dialog.show(activity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens the feedback screen with the report-comment type and a message built from the
     * report_img_content format and the image URL.
     */
    static void reportImage(final PhotoViewActivity activity, final String url) {
        AppNavigator.openFeedbackWithContent(activity, "setting", "KEY_TYPE_REPORT_COMMENT",
                String.format(activity.getString(R.string.report_img_content), url));
    }

    /**
     * 保存图片
     */
    final boolean saveImage() {
        // Success means the file exists afterwards, not that no exception was thrown. A failed
        // write shows the storage toast and returns false.
        boolean result = false;
        // Null until the primary page has a drawable. In that case the save-error toast is shown
        // and false is returned.
        final Bitmap bitmap = adapter.getCurrentBitmap();
        if (bitmap == null) {
            ToastUtil.show(PhotoViewActivity.this, R.string.common_save_error);
            return result;
        }

        final String dir = FileUtils.getSaveDir();
        final String path = dir + File.separator + UuidUtils.randomUuid() + ".jpg";
        try {
            ImageUtils.saveBitmap(bitmap, path);
        } catch (Exception e) { // try best
            ToastUtil.show(PhotoViewActivity.this, R.string.sdcard_error);
        }

        if (FileUtils.exists(path)) {
            ToastUtil.show(PhotoViewActivity.this,
                    String.format(getString(R.string.common_save_succ), dir));
            result = true;
        }

        return result;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so this screen leaves with no enter animation and the
        // bottom-out exit animation.
        overridePendingTransition(0, R.anim.common_bottom_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = new RelativeLayout(this);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        setContentView(container);


        if (getIntent() != null) {
            uris = getIntent().getStringArrayListExtra("uris");
            position = getIntent().getIntExtra("position", 0);
        }

        viewPager = new ClickableViewPager(this);
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params2);
        container.addView(viewPager);
        adapter = new SimpleViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // The list is assigned after setAdapter, so notifyDataSetChanged below makes the pager
        // pick up the new page count.
        adapter.setImageUrls(uris);
        viewPager.setCurrentItem(position);

        adapter.notifyDataSetChanged();

        viewPager.setCurrentItemClickListener(new PhotoItemClickListener(this));
        // A single image gets no indicator. The indicator sits at the bottom with a margin of one
        // thirty-second of the screen height, for example 60 px on a screen 1920 px tall.
        if (uris.size() > 1) {
            indicator = new CirclePageIndicator(PhotoViewActivity.this);
            indicator.setViewPager(viewPager);
            indicator.setFillColor(getResources().getColor(R.color.common_text_color_white));
            indicator.setPageColor(getResources().getColor(R.color.common_text_color_gray));
            indicator.setStrokeWidth(0);
            container.addView(indicator);
            final RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params3.setMargins(0, 0, 0, ScreenUtil.getScreenHeight(this) / 32);
            indicator.setLayoutParams(params3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears FLAG_FULLSCREEN while paused so the next screen gets its status bar back.
        // onResume sets the flag again.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    /**
     * Creates one PhotoItemView per page and keeps a reference to the page the pager marks as
     * primary; the save and menu code read that reference.
     */
    final static class SimpleViewPagerAdapter extends PagerAdapter {
        private SimpleViewPagerAdapter() {

        }

        /**
         * Returns null when no page is primary yet or its photo view has no drawable. A drawable
         * that is not a BitmapDrawable fails the cast.
         */
        public final Bitmap getCurrentBitmap() {
            if (primaryView != null && primaryView.getPhotoView() != null
                    && primaryView.getPhotoView().getDrawable() != null) {
                return ((BitmapDrawable) primaryView.getPhotoView().getDrawable()).getBitmap();
            }
            return null;
        }


        private PhotoItemView primaryView;
        private List<String> imageUrls;

        public final void setImageUrls(final List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public final boolean isPrimaryItemLoaded() {
            if (primaryView != null) {
                return primaryView.isLoaded();
            }
            return false;
        }

        /**
         * Pages are not reused: the removed view is dropped, and a new one is created when that
         * page comes back.
         */
        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // A null list counts as empty, so the pager shows no pages before setImageUrls is
            // called.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public final Object instantiateItem(final ViewGroup group, final int position) {
            final PhotoItemView itemView = new PhotoItemView(group.getContext());
            // The source depends on the url. A non-empty url containing both "?" and
            // "image.example" uses QueryStrippedUrlSource. Otherwise a non-URL uses FileUriSource,
            // and anything else uses RawUrlSource.
            final String url = imageUrls.get(position);
            // 按地址类型选择图片来源
            itemView.loadImage(imageUrls.get(position),
                    (StringUtils2.isNotEmpty(url) && url.indexOf("?") != -1
                            && url.indexOf("image.example") != -1
                            ? new QueryStrippedUrlSource(url)
                            : !UrlUtils.isHttpUrl(url) ? new FileUriSource(url) : new RawUrlSource(url))
                            .getSource());
            // The page is added to the group and returned as its own key object, which
            // isViewFromObject compares by identity.
            group.addView(itemView);
            return itemView;
        }

        @Override
        public final boolean isViewFromObject(final View view,
                                              final Object object) {
            return view == object;
        }

        @Override
        public final void setPrimaryItem(final ViewGroup container, final int position,
                                         final Object object) {
            super.setPrimaryItem(container, position, object);
            // Updated each time the pager settles on a page, so getCurrentBitmap and
            // isPrimaryItemLoaded follow the visible image.
            primaryView = (PhotoItemView) object;
        }
    }
}
