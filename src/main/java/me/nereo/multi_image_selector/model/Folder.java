package me.nereo.multi_image_selector.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹: a folder of the gallery, its first image as the cover and its images. Two folders are
 * the same when their paths are.
 */
public class Folder {

    public String name;
    public String path;
    public ImageItem cover;
    public List<ImageItem> images = new ArrayList<ImageItem>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        Folder other = (Folder) o;
        return path == null ? other.path == null : path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
