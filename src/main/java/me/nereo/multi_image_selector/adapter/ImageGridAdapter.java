/*
 * Backs a photo-picking grid. It holds the image list and the selected subset, and when showCamera
 * is on it inserts a camera cell at position 0, which shifts every image down one position.
 * Callers set the column width, the images and the selection, and changes that alter the layout
 * call notifyDataSetChanged. getView then picks the cell type, sets the check indicator from the
 * selection and loads the file through the image loader. Cells are sized as squares of the column
 * width, and no image is loaded until a positive width has been set.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.model.ImageItem;
import me.nereo.multi_image_selector.util.ImageDisplayOptions;

/**
 * 图片Grid Adapter
 */
public final class ImageGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private boolean showCamera = true; // 是否显示摄像图标

    private boolean showSelect = true; // 是否显示选择指示器

    /**
     * 图片数据列表
     */
    private List<ImageItem> images = new ArrayList<>();

    /**
     * 已经选中的图片数据列表
     */
    private List<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Starts as MATCH_PARENT in both directions and becomes a columnWidth square once
     * setColumnWidth runs.
     */
    private AbsListView.LayoutParams itemLayoutParams;

    /**
     * 构造函数
     *
     * @param context    调用该适配器的上下文
     * @param showCamera 是否显示摄像图标
     */
    public ImageGridAdapter(Context context, boolean showCamera) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
    }

    /**
     * 获取某项的图片数据
     *
     * @param position 项的index
     * @return 图片数据
     */
    private ImageItem getImageItem(int position) {
        // With the camera shown, position 0 is the camera cell and yields null, and position 3
        // maps to images.get(2).
        if (showCamera) {
            if (position == 0)
                return null;
            else
                return images.get(position - 1);
        } else {
            return images.get(position);
        }
    }

    /**
     * 获取已选中的图片数据
     *
     * @return 已经选中的图片数据列表
     */
    public final List<ImageItem> getSelectedImages() {
        // Returns the live list, so changes made by a caller alter what the grid shows as
        // selected.
        return selectedImages;
    }

    /**
     * 设置网格项单元的宽度
     *
     * @param colWidth 单元的宽度
     */
    public final void setColumnWidth(int colWidth) {
        // Only a real change rebuilds the params and refreshes: setColumnWidth(240) from 0 makes
        // 240x240 cells, and a second call with 240 does nothing.
        if (columnWidth != colWidth) {
            columnWidth = colWidth;
            itemLayoutParams = new AbsListView.LayoutParams(columnWidth, columnWidth);
            notifyDataSetChanged(); // 设置了单元项之后，才通知系统更新数据
        }
    }

    /**
     * Zero until it is set; getView skips image loading while it is not positive.
     */
    private int columnWidth;

    /**
     * 根据"选中图片"的参数set里面的路径为准，并通过这个set创建出一个列表...
     *
     * @param resultList "选中图片"参数set
     */
    public final void selectByPaths(ArrayList<String> resultList) {
        // Adds to the existing selection without clearing it. Paths are matched case-insensitively
        // against item paths, and paths with no match are skipped.
        for (String path : resultList) {
            ImageItem img = null;
            if (null != images && images.size() > 0) {
                for (ImageItem t : images) {
                    if (t.path.equalsIgnoreCase(path)) {
                        img = t;
                        break;
                    }
                }
            }
            if (null != img) {
                selectedImages.add(img);
            }
        }
        // Refreshes whenever the selection is non-empty, even if no new path matched.
        if (selectedImages.size() > 0)
            notifyDataSetChanged();
    }

    /**
     * 设置图片列表的数据
     *
     * @param images 图片数据列表
     */
    public final void setImages(List<ImageItem> images) {
        // A new image set always drops the old selection.
        selectedImages.clear();
        if (null != images && images.size() > 0) {
            // Keeps the caller's list itself rather than a copy, so later changes to it show after
            // the next refresh.
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 根据图片数据来选择或取消单元项
     *
     * @param image 图片数据
     */
    public final void toggleSelection(ImageItem image) {
        // Membership uses ImageItem equality; the grid is not refreshed here.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
    }

    /**
     * 是否需要显示选中指示器
     *
     * @param showSelect 是否需要显示
     */
    public final void setShowSelect(boolean showSelect) {
        // Takes effect on the next getView; no refresh is triggered.
        this.showSelect = showSelect;
    }

    /**
     * 是否需要显示拍照Camera
     *
     * @param showCamera 是否需要显示
     */
    public final void setShowCamera(boolean showCamera) {
        if (this.showCamera != showCamera) {
            // 是否显示图片不一致，则刷新显示
            this.showCamera = showCamera;
            notifyDataSetChanged();
        }
    }

    /**
     * 是否需要显示拍照Camera
     *
     * @return 是否需要显示
     */
    public final boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 获取数据项的数量
     */
    @Override
    public final int getCount() {
        // One extra slot for the camera: 5 images give a count of 6.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public final Object getItem(int i) {
        return getImageItem(i);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types let the list recycle camera cells and image cells separately.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The camera cell is inflated fresh each time, and its tag is set to null so no holder
            // is read from it.
            convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
            convertView.setTag(null);
        } else if (type == 1) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                holder = new ViewHolder(this, convertView);
            } else {
                // A recycled view without a holder tag is replaced by a freshly inflated one.
                holder = (ViewHolder) convertView.getTag();
                if (null == holder) {
                    convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                    holder = new ViewHolder(this, convertView);
                }
            }
            if (null != holder) {
                final ImageItem item = getImageItem(position);
                // This is null only at the camera position, which the type check already excludes.
                if (item != null) {
                    if (holder.adapter.showSelect) {
                        holder.indicator.setVisibility(View.VISIBLE);
                        if (holder.adapter.selectedImages.contains(item)) {
                            holder.indicator.setImageResource(R.drawable.photo_check);
                        } else {
                            holder.indicator.setImageResource(R.drawable.photo_uncheck);
                        }
                    } else {
                        holder.indicator.setVisibility(View.GONE);
                    }
                    File imageFile = new File(item.path);
                    if (holder.adapter.columnWidth > 0) {
                        holder.image.getTag();
                        ImageLoader.getInstance().displayImage(
                                "file://" + imageFile.getAbsolutePath(),
                                holder.image,
                                ImageDisplayOptions.getDisplayOptions());
                    }
                }
            }
        }

        // 高度与单元宽度不一致时，设置为固定尺寸的布局参数，达到一个固高的grid显示方块
        if (((AbsListView.LayoutParams) convertView.getLayoutParams()).height != columnWidth) {
            convertView.setLayoutParams(itemLayoutParams);
        }
        return convertView;
    }

}
