package com.yy.ent.whistle.mobile.widget;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the {@link SongMenuActionSheet} of a song list: which entries it has (add to song book,
 * favour, download, share, and the list's own entry), who hears the choice, and the song it is
 * shown for. Entry types are the ones SongMenuActionSheet creates: 0 add to song book, 1 favour,
 * 2 download, 3 share, 4 the list's own action.
 */
public final class DialogBuilder {

    private final List<Integer> types = new ArrayList<Integer>();
    private SongMenuCallback listener;
    private SongStatus songStatus;
    private SongMenuActionSheet sheet;

    private DialogBuilder() {
    }

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    /**
     * Drops the chosen entries.
     */
    public DialogBuilder reset() {
        types.clear();
        rebuildItems();
        return this;
    }

    public DialogBuilder withAddToSongBook() {
        return with(0);
    }

    public DialogBuilder withFavor() {
        return with(1);
    }

    public DialogBuilder withDownload() {
        return with(2);
    }

    public DialogBuilder withShare() {
        return with(3);
    }

    /**
     * The list's own entry (type 4), which the song handler passes on to the list.
     */
    public DialogBuilder withSongInfo() {
        return with(4);
    }

    /**
     * The entries for the owner of a song book: all four plus the list's own entry.
     */
    public DialogBuilder showCreatorOptions() {
        return reset().withAddToSongBook().withFavor().withDownload().withShare().withSongInfo();
    }

    /**
     * The entries for a song book someone else made.
     */
    public DialogBuilder showViewerOptions() {
        return reset().withAddToSongBook().withFavor().withDownload().withShare();
    }

    private DialogBuilder with(int type) {
        if (!types.contains(type)) {
            types.add(type);
            rebuildItems();
        }
        return this;
    }

    public DialogBuilder setListener(SongMenuCallback listener) {
        this.listener = listener;
        if (sheet != null) {
            sheet.callback = listener;
        }
        return this;
    }

    /**
     * The song the sheet is shown for; a sheet already built follows it.
     */
    public DialogBuilder setSongStatus(SongStatus songStatus) {
        this.songStatus = songStatus;
        if (sheet != null) {
            sheet.setSongStatus(songStatus);
        }
        return this;
    }

    /**
     * Makes the sheet; later changes of entries and song reach this sheet until the next build.
     */
    public SongMenuActionSheet build() {
        sheet = SongMenuActionSheet.newInstance();
        sheet.callback = listener;
        rebuildItems();
        sheet.setSongStatus(songStatus);
        return sheet;
    }

    private void rebuildItems() {
        if (sheet == null) {
            return;
        }
        sheet.pendingItems.clear();
        if (sheet.adapter != null) {
            sheet.adapter.clear();
        }
        SongMenuItemListener itemListener = new SongMenuItemListener(sheet);
        for (int type : types) {
            SongMenuItem item = createItem(type);
            item.listener = itemListener;
            sheet.addPendingItem(item);
        }
    }

    private static SongMenuItem createItem(int type) {
        switch (type) {
        case 0:
            return SongMenuActionSheet.createTypeZeroItem();
        case 1:
            return SongMenuActionSheet.createTypeOneItem();
        case 2:
            return SongMenuActionSheet.createTypeTwoItem();
        case 3:
            return SongMenuActionSheet.createTypeThreeItem();
        default:
            return SongMenuActionSheet.createDefaultItem();
        }
    }
}
