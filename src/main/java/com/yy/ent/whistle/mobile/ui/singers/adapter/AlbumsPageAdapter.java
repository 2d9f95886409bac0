/*
 * Supplies pages to a ViewPager, where each page is an inflated layout whose image view shows a
 * bitmap decoded from a drawable resource. instantiateItem adds each page view to the container
 * and returns that same view as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it again.
 */
package com.yy.ent.whistle.mobile.ui.singers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.ent.whistle.mobile.R;
import java.util.List;

public class AlbumsPageAdapter extends PagerAdapter {
    private List<ImageView> images;
    private Context context;
    @Override
    public int getCount() {
        // With no image list, the pager still reports ten pages, each built by instantiateItem.
        if (images == null)
            return 10;
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        context = container.getContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.header_menu_comment);
        if (bitmap == null) {
            // The same resource is decoded a second time if the first decode returns null.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.header_menu_comment);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.select_dialog_item_material,null);
        ((ImageView)v.findViewById(R.id.src_in)).setImageBitmap(bitmap);
        container.addView(v);
        return v;
    }

}
