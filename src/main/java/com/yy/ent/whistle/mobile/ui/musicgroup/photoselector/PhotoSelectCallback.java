package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import java.io.File;
import java.util.ArrayList;

/**
 * Hears the choices made in MultiImageSelectorFragment.
 */
public interface PhotoSelectCallback {

    void goBack();

    /** single mode: the one image picked */
    void onSingleImageSelected(String path);

    /** multi mode: an image added to the selection */
    void onImageSelected(String path);

    /** multi mode: an image taken out of the selection */
    void onImageUnselected(String path);

    /** the photo the camera took */
    void onCameraShot(File imageFile);

    /** the selection is done: the paths chosen */
    void onComplete(ArrayList<String> paths);
}
