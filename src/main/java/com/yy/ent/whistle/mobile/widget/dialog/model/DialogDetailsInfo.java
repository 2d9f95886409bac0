/*
 * Serializable pair of display strings describing one storage directory, both computed once in the
 * constructor from a DownloadDir.
 */
package com.yy.ent.whistle.mobile.widget.dialog.model;

import com.yy.android.yymusic.core.common.result.DownloadDir;
import com.yy.ent.whistle.mobile.utils.SizeFormatter;

import java.io.Serializable;

public class DialogDetailsInfo implements Serializable{

    private String details;

    private String title;

    public DialogDetailsInfo(DownloadDir downloadDir) {
        // The zero-based index is shown one-based, so index 0 with path p yields 存储卡1（p）.
        this.title = String.format("存储卡%d（%s）", downloadDir.index + 1, downloadDir.path);
        // Both sizes go through SizeFormatter.formatGigabytes, total size first, then available
        // size.
        this.details = String.format("总共%s，可用%s", SizeFormatter.formatGigabytes(downloadDir.totalSize), SizeFormatter.formatGigabytes(downloadDir.availableSize));
    }

    public String getDetails() {
        return details;
    }

    public String getTitle() {
        return title;
    }
}
