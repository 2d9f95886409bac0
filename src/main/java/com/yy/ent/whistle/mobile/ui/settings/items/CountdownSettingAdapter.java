package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.textview.CountDownTextView;
import com.yy.ent.whistle.mobile.R;

// 有一个值title.
public class CountdownSettingAdapter extends SettingAdapter {
    /**
     * Base for rows that show a value text in the accessory area; HintSettingAdapter extends it.
     */
    public CountdownSettingAdapter(Context context, int i, SettingItem settingitem, OnItemClickListener onitemclicklistener) {
        super(context, i, settingitem, onitemclicklistener);
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        SettingViewHolder viewHolder = (SettingViewHolder) super.createViewHolder(parent);
        CountDownTextView countDownTextView = new CountDownTextView(getContext());
        countDownTextView.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        // Unit 0 is pixels, because the dimension is already in pixels.
        countDownTextView.setTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
        viewHolder.accessoryContainer.addView(countDownTextView);
        countDownTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        // 16 is Gravity.CENTER_VERTICAL.
        countDownTextView.setGravity(16);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, int position, int state) {
        super.bindViewHolder(holder, position, state);
        // The countdown text must be child 0 of accessoryContainer.
        CountDownTextView countDownTextView = (CountDownTextView) ((SettingViewHolder) holder).accessoryContainer.getChildAt(0);
        if (this.item != null) {
            countDownTextView.setText(this.item.getValueText());
        }
    }
}
