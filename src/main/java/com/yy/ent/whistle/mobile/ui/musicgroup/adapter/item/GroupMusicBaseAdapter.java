/*
 * List row that shows a GroupDetailItem's title, subtitle, HTML description and up to three
 * photos. bindViewHolder fills a GroupMusicHolder. It sizes a single photo from its own
 * dimensions, or lays out two or three photos, then attaches listeners that pass the model or the
 * photo URLs to the GroupItemListener. bindExtra is the hook for subclasses to bind more views
 * after that.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.api.vo.base.ThumbnailVo;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public class GroupMusicBaseAdapter extends ListItem {
    
	/**
	 * The click listeners in this package read this at tap time; a null model makes bindViewHolder
	 * return early.
	 */
	protected GroupDetailItem model;

	protected GroupItemListener listener;

    public GroupMusicBaseAdapter(Context context, GroupDetailItem model) {
        super(context, 1);
        
        this.model = model;
    }

    public GroupMusicBaseAdapter(Context context, GroupDetailItem model, GroupItemListener listener) {
        super(context, 1);
        
        this.model = model;
        this.listener = listener;
    }

    // Scales imageHeight by the factor that turns imageWidth into scaledWidth
    private static int scaleDimension(int imageWidth, int imageHeight, int scaledWidth) {
        // Example: 1080x720 scaled to width 540 gives a scale of 2.0 and a height of 360. A zero
        // imageWidth makes the scale 0, so the float division gives infinity and the int cast
        // yields Integer.MAX_VALUE, or 0 when imageHeight is also 0.
        int scaledHeight = 0;
        float scale = (float)imageWidth/scaledWidth;
        scaledHeight = (int)(imageHeight/scale);
        return scaledHeight;
    }
    
    /**
     * Gives the first photo a weighted share of the row at a fixed height. This is needed because
     * the one-photo case replaces its layout params with fixed sizes, and a recycled holder would
     * otherwise keep those sizes.
     */
    private void styleImageView(ImageView imageView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.size_220);
        params.weight = 1.0f;
        params.width = 0;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
    }
    
    private void bindImage(ImageView imageView, String url, int index) {
    	ImageLoaders.displayImage(url, R.drawable.topic_img_bg_shape, imageView);
        // Callers pass 0, 1 or 2, the photo's position in the model, which the listener reports
        // back as the tapped index.
        if (index >= 0) {
            imageView.setOnClickListener(new GroupPhotoClickListener(this, index));
        }
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_music_base_adapter, parent, false);
    	return new GroupMusicHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemViewType) {
        GroupMusicHolder item = (GroupMusicHolder)holder;
        // Returns before touching any view when the holder or model is null, so a recycled row
        // keeps its previous content.
        if (item == null || model == null) {
        	return;
        }
        
        item.titleView.setText(model.getTitle());
        item.subtitleView.setText(model.getSubtitle());
        // A non-empty description is parsed as HTML; an empty one is cleared so that a recycled
        // row does not show old text.
        if (!TextUtils.isEmpty(model.getDescription())) {
        	item.descriptionView.setText(Html.fromHtml(model.getDescription()));
        } else {
        	item.descriptionView.setText("");
        }
        
        if (model.getPhotos() != null && model.getPhotos().size() > 0) {
        	item.photosContainer.setVisibility(View.VISIBLE);
        	
            // A single photo keeps its aspect ratio. Two photos are shown with an invisible third
            // slot. With three or more, only the first three are shown.
            switch (model.getPhotos().size()) {
                case 1:
                    item.photo1.setVisibility(View.VISIBLE);
                    item.photo2.setVisibility(View.GONE);
                    item.photo3.setVisibility(View.GONE);
                    
                    ThumbnailVo thumb = model.getPhotos().get(0);
                    ImageView photo1 = item.photo1;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0);
                    // The longer side becomes 540, or 300 when it is under 300, and the other side
                    // is scaled to match. Examples: 1080x720 gives 540x360, 150x90 gives 300x180,
                    // and 400x1080 gives 200x540.
                    if ((thumb.getImgWidth() - thumb.getImgHeight()) >= 0){ // width >= height
                        if (thumb.getImgWidth() >= 300){
                            int scaledWidth = 540;
                            params.width = scaledWidth;
                            params.height = scaleDimension(thumb.getImgWidth(), thumb.getImgHeight(), scaledWidth);
                        } else {// width < 300
                            params.width = 300;
                            params.height = scaleDimension(thumb.getImgWidth(), thumb.getImgHeight(), 300);
                        }
                    }else {// height > width
                        if (thumb.getImgHeight() >= 300){
                            int scaledHeight = 540;
                            params.height = scaledHeight;
                            params.width = scaleDimension(thumb.getImgHeight(), thumb.getImgWidth(), scaledHeight);
                        } else {// height < 300
                            params.height = 300;
                            params.width = scaleDimension(thumb.getImgHeight(), thumb.getImgWidth(), 300);
                        }
                    }

                    photo1.setLayoutParams(params);
                    photo1.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    String url = thumb.getImgUrl();
                    bindImage(photo1, url, 0);
                    break;
                case 2:
                    styleImageView(item.photo1);
                    item.photo1.setVisibility(View.VISIBLE);
                    item.photo2.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the third slot's space in the row.
                    item.photo3.setVisibility(View.INVISIBLE);
                    
                    bindImage(item.photo1, model.getPhotos().get(0).getImgUrl(), 0);
                    bindImage(item.photo2, model.getPhotos().get(1).getImgUrl(), 1);
                    break;
                default:
                    styleImageView(item.photo1);
                    item.photo1.setVisibility(View.VISIBLE);
                    item.photo2.setVisibility(View.VISIBLE);
                    item.photo3.setVisibility(View.VISIBLE);
                    
                    bindImage(item.photo1, model.getPhotos().get(0).getImgUrl(), 0);
                    bindImage(item.photo2, model.getPhotos().get(1).getImgUrl(), 1);
                    bindImage(item.photo3, model.getPhotos().get(2).getImgUrl(), 2);
                    break;
            }
        } else {
        	item.photosContainer.setVisibility(View.GONE);
        }
        
        // Row taps are handled by this listener because isEnabled returns false.
        item.rootView.setOnClickListener(new GroupItemClickListener(this));
        
        bindExtra(item);
    }
    
    /**
     * Called last in bindViewHolder with the same holder; it does nothing here.
     */
    protected void bindExtra(GroupMusicHolder holder) {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void setListener(GroupItemListener listener) {
        this.listener = listener;
    }
}
