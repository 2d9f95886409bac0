/*
 * Builds a setting row with a countdown text view in its accessory area, then fills that view with
 * the item's value text on each bind. HintSettingAdapter builds on this class, and
 * SettingAdapter.setTitle writes the value text shown here.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.textview.CountDownTextView;
import com.yy.ent.whistle.mobile.R;

// 有一个值title.
public class CountdownSettingAdapter extends SettingAdapter {
    public CountdownSettingAdapter(Context context, int i, SettingItem item, OnItemClickListener listener) {
        super(context, i, item, listener);
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        SettingViewHolder viewHolder = (SettingViewHolder) super.createViewHolder(parent);
        CountDownTextView countDownTextView = new CountDownTextView(getContext());
        countDownTextView.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        // Pixels, because the dimension is already in pixels.
        countDownTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
        // Added as the accessory container's first child, which bindViewHolder later reads back at
        // index 0.
        viewHolder.accessoryContainer.addView(countDownTextView);
        // Full height combined with vertical centering keeps the text level with the title.
        countDownTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        countDownTextView.setGravity(Gravity.CENTER_VERTICAL);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, int position, int state) {
        super.bindViewHolder(holder, position, state);
        CountDownTextView countDownTextView = (CountDownTextView) ((SettingViewHolder) holder).accessoryContainer.getChildAt(0);
        // With no item, the text keeps whatever the recycled view last showed.
        if (this.item != null) {
            countDownTextView.setText(this.item.getValueText());
        }
    }
}
