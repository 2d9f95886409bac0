/*
 * Adapts a list of gallery folders for a list view, with an extra first row that sums all folders
 * and borrows the first folder's cover. Row positions are offset by one from folder indexes, and
 * the selected index uses row positions, so 0 means the all-images row. setData and setSelectIndex
 * both refresh the list.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.model.Folder;
import me.nereo.multi_image_selector.util.ImageDisplayOptions;

/**
 * 文件夹列表: the first row is "all images", then one row per folder; the selected row is marked.
 */
public final class FolderAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference: setData keeps the caller's list, and an empty or null update clears
     * whichever list is held at that moment.
     */
    private List<Folder> folders = new ArrayList<Folder>();
    private int selectIndex = 0;

    public FolderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setData(List<Folder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // One row more than there are folders; 3 folders give 4 rows.
        return folders.size() + 1;
    }

    /**
     * Position 0, "all images", has no folder.
     */
    @Override
    public final Folder getItem(int position) {
        // Row n maps to folder n-1, so row 2 is folders.get(1).
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its child views are looked up again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_folder, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView size = (TextView) convertView.findViewById(R.id.size);
        ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
        ImageView indicator = (ImageView) convertView.findViewById(R.id.indicator);
        if (position == 0) {
            name.setText(R.string.folder_all);
            size.setText(String.valueOf(getTotalImageSize()));
            // With no folders the all-images row shows a total of 0 and loads no cover.
            if (folders.size() > 0) {
                showCover(cover, folders.get(0));
            }
        } else {
            Folder folder = getItem(position);
            name.setText(folder.name);
            size.setText(String.valueOf(folder.images.size()));
            showCover(cover, folder);
        }
        // Only the row whose position equals selectIndex shows its indicator; the others keep
        // their space as INVISIBLE.
        indicator.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private void showCover(ImageView view, Folder folder) {
        if (folder.cover != null) {
            ImageLoader.getInstance().displayImage("file://" + folder.cover.path, view,
                    ImageDisplayOptions.getDisplayOptions());
        }
    }

    private int getTotalImageSize() {
        int result = 0;
        for (Folder folder : folders) {
            // Sums the image counts: folders of 3 and 5 images give 8.
            result += folder.images.size();
        }
        return result;
    }

    public final void setSelectIndex(int index) {
        // Refreshes only when the index changes, so repeating the current selection causes no
        // redraw.
        if (selectIndex != index) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    public final int getSelectIndex() {
        return selectIndex;
    }
}
