/*
 * List row for one linked account: an image and a title and subtitle through the parent item, plus
 * a bind or unbind button added to the row's overlay container. createViewHolder creates that
 * button once per holder. bindViewHolder restyles it from the item's bound and main-account flags,
 * and a click on it becomes a bind or unbind request for the item's account type sent to the
 * AccountBindListener. The row itself reports disabled, so it is not selectable as a whole.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.ui.common.list.ImageTextListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class AccountBindItem extends ImageTextListItem implements View.OnClickListener {
    private AccountBindItemVo item;
    /**
     * May be null; onClick then ignores every click.
     */
    private AccountBindListener listener;

    public AccountBindItem(Context context, AccountBindItemVo accountBindItemVo, AccountBindListener accountBindListener) {
        super(context);
        this.item = accountBindItemVo;
        this.listener = accountBindListener;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        // The parent must return a SongViewHolder, which supplies the overlay container and
        // subtitle view used here and in bindViewHolder; any other holder type makes this cast
        // throw.
        SongViewHolder holder = (SongViewHolder) super.createViewHolder(parent);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.common_item_super_cover_width_75), this.getContext().getResources().getDimensionPixelSize(R.dimen.common_item_super_cover_height_66));
        // The same side margin is applied on the left and the right, and the button is centered in
        // the overlay.
        layoutParams.setMargins(this.getContext().getResources().getDimensionPixelSize(R.dimen.common_divider_margin_left), 0, this.getContext().getResources().getDimensionPixelSize(R.dimen.common_divider_margin_left), 0);
        layoutParams.gravity = Gravity.CENTER;
        // bind/unbind button placed in the item's overlay container
        FrameLayout overlayContainer = holder.overlayContainer;
        TextView bindButton = new TextView(this.getContext());
        // onClick recognises the button by this id, but bindViewHolder fetches it as the overlay's
        // child at index 0, so it must remain the first view in the overlay.
        bindButton.setId(R.id.overlay_tv);
        bindButton.setGravity(Gravity.CENTER);
        overlayContainer.addView(bindButton, layoutParams);
        // Row height is overridden after the parent has built the view, which assumes the item
        // view already has layout params.
        holder.itemView.getLayoutParams().height = this.getContext().getResources().getDimensionPixelSize(R.dimen.common_item_super_height_90);
        return holder;
    }

    @Override
    public final void bindImage(ImageView imageView) {
        imageView.setImageResource((int) (this.item.getImgResId()));
        // The image view's enabled state mirrors whether the account is bound.
        imageView.setEnabled(this.item.isBinded());
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        TextView bindButton = (TextView) holder.overlayContainer.getChildAt(0);
        // The listener is set again on every bind because holders are recycled across items, and
        // each bind must make this item the click target.
        bindButton.setOnClickListener(this);
        // The main account gets no button at all, so it can be neither bound nor unbound from its
        // row.
        if (this.item.isMainAccount()) {
            bindButton.setVisibility(View.GONE);
        } else {
            bindButton.setVisibility(View.VISIBLE);
            if (this.item.isBinded()) {
                bindButton.setText(R.string.home_account_binded);
                bindButton.setTextAppearance(this.getContext(), R.style.common_button_text_light);
                bindButton.setBackgroundResource(R.drawable.ic_btn_green_middle);
            } else {
                bindButton.setText(R.string.home_account_bind);
                bindButton.setTextAppearance(this.getContext(), R.style.common_button_text_dark);
                bindButton.setBackgroundResource(R.drawable.ic_btn_yellow_middle);
            }
        }
        // title and subtitle are parent fields that super.bindViewHolder consumes, which is why
        // that call comes last.
        this.title = this.item.getName();
        if (!StringUtils2.isEmpty((CharSequence) this.item.getNick())) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            // For example, a nick of "abc" produces the subtitle "ID:abc".
            this.subtitle = String.format("ID:%s", this.item.getNick());
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        super.bindViewHolder(viewHolder, position, viewType);
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view, or clicks while no listener is set, do nothing.
        if (R.id.overlay_tv == view.getId() && this.listener != null) {
            // A bound account asks to unbind and an unbound one asks to bind, matching the label
            // set in bindViewHolder.
            if (this.item.isBinded()) {
                this.listener.onUnbindClick(this.item.getType());
            } else {
                this.listener.onBindClick(this.item.getType());
            }
        }
    }
}
