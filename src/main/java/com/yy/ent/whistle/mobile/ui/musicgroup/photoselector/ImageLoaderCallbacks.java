/*
 * Turns MediaStore image rows into ImageItem lists for the selector's grid adapter. On the first
 * full load it also groups the same rows into the fragment's shared mResultFolder list for the
 * folder adapter. After each load it marks again the paths already in resultList. The
 * hasFolderGened flag keeps the folder list from being built twice.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.model.Folder;
import me.nereo.multi_image_selector.model.ImageItem;

/**
 * Reads the gallery's images, newest first: loader 0 all of them, loader 1 those under the
 * "path" argument. The first load of all images also groups them into folders for the folder list.
 */
final class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The order matters: the code reads columns by index, with 0 as the path, 1 as the name and 2
     * as the date added, which is also the sort column.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};

    final MultiImageSelectorFragment fragment;

    ImageLoaderCallbacks(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader 1 matches every DATA value that starts with the path; for example "/sdcard/DCIM"
        // matches "/sdcard/DCIM/a.jpg". Loader 1 without args, or any other id, reads all images.
        if (id == 1 && args != null) {
            return new CursorLoader(fragment.getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    IMAGE_PROJECTION[0] + " like ?", new String[]{args.getString("path") + "%"},
                    IMAGE_PROJECTION[2] + " DESC");
        }
        return new CursorLoader(fragment.getActivity(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, IMAGE_PROJECTION[2] + " DESC");
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<ImageItem> images = new ArrayList<ImageItem>();
        // A null or empty cursor leaves the list empty, and the grid is still given that empty
        // list.
        if (data != null && data.moveToFirst()) {
            do {
                String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                ImageItem image = new ImageItem(path, name, dateTime);
                images.add(image);
                if (!fragment.hasFolderGened) {
                    addToFolder(image);
                }
            } while (data.moveToNext());
        }
        fragment.mImageAdapter.setImages(images);
        // The selection made before the images arrived is marked in the grid.
        if (fragment.resultList != null && fragment.resultList.size() > 0) {
            fragment.mImageAdapter.selectByPaths(fragment.resultList);
        }
        // The flag is set only after loader 0, so the folder adapter receives folders once, built
        // from the unfiltered set.
        if (!fragment.hasFolderGened && loader.getId() == 0) {
            fragment.mFolderAdapter.setData(fragment.mResultFolder);
            fragment.hasFolderGened = true;
        }
    }

    private void addToFolder(ImageItem image) {
        // A path with no parent folder stays in the grid but is left out of the folder list.
        File folderFile = new File(image.path).getParentFile();
        if (folderFile == null) {
            return;
        }
        Folder folder = new Folder();
        folder.name = folderFile.getName();
        folder.path = folderFile.getAbsolutePath();
        // indexOf finds an existing entry through Folder's equals. Rows come newest first, so the
        // image that starts a new folder, its cover, is that folder's newest image.
        int index = fragment.mResultFolder.indexOf(folder);
        if (index < 0) {
            folder.cover = image;
            fragment.mResultFolder.add(folder);
        } else {
            folder = fragment.mResultFolder.get(index);
        }
        folder.images.add(image);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }
}
