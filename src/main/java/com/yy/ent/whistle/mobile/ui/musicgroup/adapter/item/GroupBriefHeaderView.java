/*
 * Shows a music group's header: an icon, a second image loaded from the same icon URL, the title,
 * a formatted member count and a join button. Each constructor inflates the layout and looks up
 * the views once. setModel fills the views and registers this view as their click handler, so no
 * click reaches the listener until setModel has run with a non-null group. onClick sends
 * join-button taps to onSecondaryAction and taps on the drop-down area to onPrimaryAction.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public class GroupBriefHeaderView extends RelativeLayout implements View.OnClickListener {

    private ImageView iconView;
    private RecycleImageView photoView;
    private TextView titleView;
    private TextView memberCountView;
    private TextView joinButton;
    private View joinArea;

    private ActionListener listener;

    private UiGroupVo group;

    public GroupBriefHeaderView(Context context) {
        super(context);
        initViews();
    }

    public GroupBriefHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public GroupBriefHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_group_brief_header_view, this, true);
        iconView = (ImageView) findViewById(R.id.icon);
        photoView = (RecycleImageView) findViewById(R.id.blurred_image);
        titleView = (TextView) findViewById(R.id.title);
        memberCountView = (TextView) findViewById(R.id.description);
        joinButton = (TextView) findViewById(R.id.btn_join);
        joinArea = findViewById(R.id.drop_down);
    }

    /**
     * Does nothing while no listener is set; the switch depends on the ids of the two views that
     * setModel registers.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_join:
                    group.isJoined();
                    listener.onSecondaryAction();
                    break;
                default:
                    listener.onPrimaryAction();
                    break;
            }
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null group is stored, but the views are left as they were, so the earlier content and
     * click handlers stay in place.
     */
    public void setModel(UiGroupVo group) {
        this.group = group;
        if (this.group != null) {

            // The group_details string is a format pattern that receives the member count as its
            // one argument.
            memberCountView.setText(String.format(getContext().getString(R.string.group_details), this.group.getMembersSize()));
            titleView.setText(this.group.getTitle());

            joinButton.setVisibility(View.VISIBLE);
            // A joined group gets a disabled button with no click handler, so taps on it never
            // reach onSecondaryAction. Otherwise the button is enabled and routes to onClick.
            if (this.group.isJoined()) {
                joinButton.setOnClickListener(null);
                joinButton.setText("\u5df2\u52a0\u5165");
                joinButton.setEnabled(false);
            } else {
                joinButton.setOnClickListener(this);
                joinButton.setText("\u52a0\u5165");
                joinButton.setEnabled(true);
            }

            ImageLoaders.displayImage(this.group.getIconUrl(), iconView);

            // The same icon URL also goes into photoView through the image cache, with one default
            // drawable passed for both fallback arguments.
            ImageCacheManager.getInstance().loadImage(group.getIconUrl(), photoView, R.drawable.erdong_default_bg, R.drawable.erdong_default_bg);

            joinArea.setOnClickListener(this);
        }
    }

}
