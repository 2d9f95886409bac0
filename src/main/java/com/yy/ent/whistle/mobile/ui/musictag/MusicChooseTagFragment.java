/*
 * Shows music tags as a list of album rows under a header "all" entry, marks the current tag and
 * reports the user's choice to the host activity before going back. The starting tag id comes from
 * the "tagId" argument in initParams; id 0 means the header entry is selected, and setItemSelected
 * marks a row whose id equals it. Row clicks go to TagSelectListener, header clicks to
 * AllTypeClickListener and action bar clicks to TagActionBarListener. All of them share this
 * fragment's adapter, allType and callBack. Subclasses supply the action bar title and the header
 * text.
 */
package com.yy.ent.whistle.mobile.ui.musictag;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.fragment.tags.MusicTagsFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.AlbumAdapter;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public abstract class MusicChooseTagFragment extends MusicTagsFragment {

    /**
     * Name sent together with tag id 0 when the header entry is chosen.
     */
    private final String All_TEXT_NAME = "全部";

    protected TextView allType;

    protected View listHeader;

    MusicTagSelectClient callBack;

    private long tagId;

    /**
     * Clears the selection in every album row, checking up to three entries per row, then reports
     * id 0, marks the header and leaves the page.
     */
    final void selectedAllBtn() {
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            if (!(adapter.getListItem(i) instanceof AlbumAdapter)) {
                continue;
            }
            AlbumAdapter adapter2 = (AlbumAdapter) (adapter.getListItem(i));
            for (int j = 0; j < 3; j++) {
                if (adapter2.getAlbum(j) != null) {
                    adapter2.getAlbum(j).setSelected(false);
                }
            }
        }

        if (callBack != null) {
            callBack.onSelectedTag(0L, All_TEXT_NAME);
        }
        allType.setSelected(true);
        adapter.notifyDataSetChanged();
        goBack();
    }

    @Override
    protected void addItemListener(AlbumAdapter adapter) {
        adapter.setItemClickCallback(new TagSelectListener(this));
    }

    @Override
    protected void initHeaderView() {
        listHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_sample_type, null);
        listView.addHeaderView(listHeader);
        allType = (TextView) listHeader.findViewById(R.id.sampleType);
        // tagId is set in initParams, which must run first; 0, which is also what getLong returns
        // when no argument was given, marks the header.
        allType.setSelected(tagId == 0 ? true : false);
        allType.setText(setAllBtnText());
        allType.setOnClickListener(new AllTypeClickListener(this));
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            tagId = getArguments().getLong("tagId");
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_samples;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Hosts that are no MusicTagSelectClient still work; the selection is then just not
            // reported.
            callBack = (MusicTagSelectClient) activity;
        } catch (ClassCastException e) {
            // the host activity does not listen for tag selection
            callBack = null;
        }
    }

    @Override
    protected boolean setItemSelected(MusicTypeVo item) {
        // A null item counts as selected; otherwise a row matches only when its id equals the
        // starting tagId.
        return item == null || item.getId().longValue() == tagId ? true : false;
    }

    protected abstract String setActionText();

    protected abstract String setAllBtnText();

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.setRightEnabled(true);
        actionBar.showTitleAndRightText(setActionText(), getString(R.string.em_qualify));
        actionBar.setActionListener(new TagActionBarListener(this));
        return actionBar;
    }
}
