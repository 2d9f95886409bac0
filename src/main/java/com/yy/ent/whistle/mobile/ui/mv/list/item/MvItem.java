/*
 * Represents one MV row in a list. It inflates the row layout and fills the cover, title and play
 * count from its MvInfo. It also listens for clicks on both the row content and the select button.
 * Behaviour depends on editMode, set through setEditMode: in edit mode the select button is shown
 * and a click toggles selection, updates the button and passes the new state to selectListener;
 * otherwise a click only notifies clickListener.
 */
package com.yy.ent.whistle.mobile.ui.mv.list.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class MvItem extends ListItem implements View.OnClickListener {

    private MvInfo mvData;

    public MvItem(Context context, MvInfo mvData) {
        super(context);
        this.mvData = mvData;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent){
        // attachToRoot is false, so the parent's layout params apply without adding the view to
        // the parent yet.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mv, parent, false);
        return new MvItemViewHolder(view);
    }
    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {

        // item 排版
        MvItemViewHolder itemHolder = (MvItemViewHolder) viewHolder;

        // 编辑模式下，显示勾选框
        if (editMode){
            itemHolder.selectButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.selectButton.setVisibility(View.GONE);
        }

        // Mv 封面图
        ImageLoaders.displayImage(mvData.getCoverUrl(), itemHolder.coverView);
        // Mv 标题
        itemHolder.titleView.setText(mvData.getTitle());
        // Mv 播放次数
        itemHolder.playTimesView.setText(String.format(getContext().getString(R.string.mv_playing_times), mvData.getPlayCount()));

        // 点击事件
        itemHolder.contentView.setOnClickListener(this);

        // 选中、取消选中事件
        itemHolder.selectButton.setOnClickListener(this);
        // 设置选中状态
        itemHolder.selectButton.setSelected(super.isSelected());
    }

    @Override
    public boolean isEnabled(){
        // Reports the row as not enabled; clicks reach this item through the listeners set in
        // bindViewHolder.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (editMode){
            // Toggles selection: a selected item becomes unselected and the listener receives
            // false, and the reverse gives true.
            if (!super.isSelected()){
                // 未选中
                setSelected(true);
                // findViewById also checks v itself, so a tap on the select button finds that
                // button directly.
                v.findViewById(R.id.btn_select).setSelected(true);
                // 回调选中事件
                if (selectListener != null){
                    selectListener.onMvSelected(true);
                }
            } else {
                // 已选中
                setSelected(false);
                v.findViewById(R.id.btn_select).setSelected(false);
                // 回调取消选中事件
                if (selectListener != null){
                    selectListener.onMvSelected(false);
                }
            }
        } else {
            // 回调点击事件
            if (clickListener != null){
                clickListener.onMvClick();
            }
        }

    }

    @Override
    public boolean isSelected(){
        return super.isSelected();
    }

    /**
     * Read at bind time to set button visibility and at click time to choose between toggling and
     * a plain click.
     */
    private boolean editMode;

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    public MvInfo getMvData() {
        return mvData;
    }

    private OnMvSelectListener selectListener;

    public void setSelectListener(OnMvSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private OnMvClickListener clickListener;

    public void setClickListener(OnMvClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
