/*
 * Builds a full-size overlay on a translucent background that shows a group's creator, description
 * and member avatars, plus a button that appears only for joined groups. All setup happens in the
 * constructor from the group passed in, and no method changes the group later. Taps on the
 * background view call onSecondaryAction, and taps on the button call onPrimaryAction, on the
 * listener given at construction.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yymusic.core.musicgroup.group.model.GroupMember;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.GroupMemberAdapter;

import java.util.List;

public class GroupDetailDropView extends LinearLayout implements View.OnClickListener {

    private SecondaryActionListener listener;
    private GridView memberGrid;
    private TextView creatorView;
    private TextView descriptionView;
    private TextView joinView;
    private View leaveView;

    private UiGroupVo group;
    private GroupMemberAdapter memberAdapter;

    /**
     * The layout is inflated into this view before the findViewById calls. With a null group the
     * layout is shown empty and no click handlers are attached.
     */
    public GroupDetailDropView(Context context, UiGroupVo groupVo, SecondaryActionListener listener) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_group_detail_drop_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.transparent20_black);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        creatorView = (TextView) findViewById(R.id.creator);
        memberGrid = (GridView) findViewById(R.id.avatar_grid);
        descriptionView = (TextView) findViewById(R.id.group_content);
        joinView = (TextView) findViewById(R.id.btn_exit);
        leaveView = findViewById(R.id.transparent_bg);

        memberAdapter = new GroupMemberAdapter();
        memberGrid.setAdapter(memberAdapter);

        this.group = groupVo;
        this.listener = listener;

        if (group != null) {
            creatorView.setText(String.format(getContext().getString(R.string.music_group_item_creator), group.getCreatorNick()));
            descriptionView.setText(group.getDescription());

            // The button is visible and clickable only when the group is joined, so
            // onPrimaryAction can fire only for a joined group.
            if (this.group.isJoined()) {
                joinView.setVisibility(VISIBLE);
                joinView.setOnClickListener(this);
            } else {
                joinView.setVisibility(GONE);
            }
            leaveView.setOnClickListener(this);

            setMembers(group.getUiMembersVos());
        }
    }

    /**
     * Rebuilds the grid from scratch: it clears the adapter, wraps each member in an AvatarItem in
     * list order, then notifies once. A null list leaves the grid empty.
     */
    private void setMembers(List<GroupMember> members) {
        memberAdapter.clearItems();

        if (members != null) {
            for (GroupMember member : members) {
                AvatarItem item = new AvatarItem(getContext(), member);
                memberAdapter.addItem(item);
            }
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The default branch covers the button, which is the only other view the constructor
        // registers.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.transparent_bg:
                    listener.onSecondaryAction();
                    break;
                default:
                    listener.onPrimaryAction();
                    break;
            }
        }
    }

}
