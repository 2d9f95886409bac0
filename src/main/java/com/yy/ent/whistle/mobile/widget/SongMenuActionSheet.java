/*
 * Bottom-anchored dialog fragment that shows a grid of song menu items and a cancel button.
 * Callers queue PendingMenuItem entries and may set the song status before the view exists.
 * onCreateView then builds a view for each queued entry using that status, putting type 0 items
 * first with the shared item listener. The sheet dismisses itself whenever it is paused.
 */
package com.yy.ent.whistle.mobile.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbenor.android.R;
import com.yy.ent.whistle.mobile.ui.widget.AdaptiveHeightGridView;
import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 当用户点击一首歌时候，弹出的出多个菜单组成的选择栏
 * 
 * 
 */
public class SongMenuActionSheet extends FixDialogFragment {

    /**
     * 创建一个带有空菜单适配器的实例
     * 
     * @return
     */
    public static SongMenuActionSheet newInstance() {
        SongMenuActionSheet sheet = new SongMenuActionSheet();
        // newInstance gives each sheet a fresh empty adapter. A sheet made with only the
        // constructor has no adapter, and onCreateView then skips the pending items.
        sheet.adapter = new SongMenuAdapter();
        return sheet;
    }

    public static SongMenuItem createDefaultItem() {
        // Uses type 4, which is outside the types 0 to 3 created below.
        return new SongMenuItem(R.drawable.selector_action_sheet_del,
                R.string.menu_download, 4);
    }

    // 以下菜单项按类型 0 到 3 创建
    static SongMenuItem createTypeZeroItem() {
        return new SongMenuItem(R.drawable.selector_action_sheet_add, R.string.action_sheet_add_to_song_book, 0);
    }

    static SongMenuItem createTypeOneItem() {
        return new SongMenuItem(R.drawable.selector_action_sheet_favor, R.string.action_sheet_favor, 1);
    }

    static SongMenuItem createTypeTwoItem() {
        return new SongMenuItem(R.drawable.selector_action_sheet_download, R.string.action_sheet_download, 2);
    }

    static SongMenuItem createTypeThreeItem() {
        return new SongMenuItem(R.drawable.selector_action_sheet_share, R.string.action_sheet_share, 3);
    }

    // 设置对应的回调结构
    SongMenuCallback callback;

    private TextView cancelView;
    private AdaptiveHeightGridView gridView;

    private boolean canceledOnTouchOutside = true;

    SongMenuAdapter adapter;
    // 该单曲的状态参数
    SongStatus songStatus;
    boolean visible = true;
    /**
     * Entries wait here until onCreateView drains them in insertion order. Entries added after the
     * view is created stay queued.
     */
    Queue<PendingMenuItem> pendingItems = new LinkedList<PendingMenuItem>();

    /**
     * Built with this sheet and attached only to type 0 item views in onCreateView.
     */
    private SongMenuCallback itemListener = new SongMenuItemListener(this);

    void setSongStatus(SongStatus songStatus) {
        this.songStatus = songStatus;
        // An empty adapter is not updated. Item views built later get the stored status through
        // createView instead.
        if (adapter != null && !adapter.isEmpty()) {
            adapter.setSongStatus(songStatus);
        }
    }

    void addPendingItem(PendingMenuItem item) {
        pendingItems.add(item);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.SongMenuActionSheet);
        // Taken from the field, which is only ever true here, so a touch outside cancels the
        // dialog.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams winLayoutParams = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge.
        // setAttributes must follow these changes for them to apply.
        winLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        winLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(winLayoutParams);

        window.setWindowAnimations(R.style.DialogAnimation1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layer_song_menu_grid, container,
                false);
        gridView = (AdaptiveHeightGridView) v.findViewById(R.id.menus);
        gridView.setAdapter(adapter);
        cancelView = (TextView) v.findViewById(R.id.menu_cancel);
        cancelView.setOnClickListener(new CancelClickListener(this));

        if (adapter != null) {
            // Other types keep queue order, but each type 0 item goes to the front. For example, a
            // queue [A0, B2, C0] gives the adapter [C0, A0, B2].
            while (!pendingItems.isEmpty()) {
                PendingMenuItem item = pendingItems.poll();
                SongMenuItemView itemView = item.createView(getActivity(),
                        songStatus);
                if (item.type == 0) {
                    itemView.setListener(itemListener);
                    adapter.addFirst(itemView);
                } else {
                    adapter.add(itemView);
                }
            }
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The allowing-state-loss variant does not throw if the host's state is already saved. The
        // sheet closes on every pause, for example when the screen turns off.
        dismissAllowingStateLoss();
    }
}
