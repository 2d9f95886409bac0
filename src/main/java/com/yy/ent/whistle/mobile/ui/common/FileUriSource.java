package com.yy.ent.whistle.mobile.ui.common;

final class FileUriSource extends ImageSource {

    public FileUriSource(String url) {
        super(url);
    }

    @Override
    public final String getSource() {
        return "file:///" + url;
    }
}
