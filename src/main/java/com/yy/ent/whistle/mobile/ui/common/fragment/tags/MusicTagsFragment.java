/*
 * Builds a grouped list of music tags. The type list from MusicTypeProvider, minus its first
 * entry, is split by group id. Each group becomes a text header followed by tag rows, all in one
 * two-type adapter. Subclasses supply the list header through initHeaderView and a click listener
 * for each tag row through addItemListener, and they may pre-select tags by overriding
 * setItemSelected. initView creates the adapter, lets the subclass add its header, binds the
 * ListView and then fills in the tags.
 */
package com.yy.ent.whistle.mobile.ui.common.fragment.tags;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.common.list.BaseGroupItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.TwoTypeHeaderAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.AlbumAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.TextHeaderAdapter;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;
import com.yy.ent.whistle.mobile.utils.MusicTypeProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MusicTagsFragment extends BaseFragment {
    public static final String SELECTED_IDS = "selected_ids";

    protected ListView listView;

    public TwoTypeHeaderAdapter adapter;//数据适配器

    /**
     * Groups types by their group id and keeps the groups in the order their first member appears,
     * because LinkedHashMap preserves insertion order. For example, entries [0:x, 1:A, 2:B, 3:A]
     * give A→[1,3] and B→[2]. Returns null for a null list and an empty map for a list with one
     * entry or fewer.
     */
    private Map<Long, List<MusicTypeVo>> convertToMap(List<MusicTypeVo> musicTypeVos) {
        Map<Long, List<MusicTypeVo>> musicTypeMaps = null;
        if (musicTypeVos != null) {
            musicTypeMaps = new LinkedHashMap<>();
            int size = musicTypeVos.size();
            //跳过第0项
            for (int i = 1; i < size; i++) {
                MusicTypeVo vo = musicTypeVos.get(i);
                Long groupId = vo.getGroup().getId();
                if (musicTypeMaps.containsKey(groupId)) {
                    musicTypeMaps.get(groupId).add(vo);
                } else {
                    ArrayList<MusicTypeVo> voList = new ArrayList<>();
                    voList.add(vo);
                    musicTypeMaps.put(groupId, voList);
                }
            }
        }
        return musicTypeMaps;
    }

    private void setupData() {
        List<?> itemList;
        Map<Long, List<MusicTypeVo>> musicTypeMaps = convertToMap(MusicTypeProvider.getMusicTypes
                (getActivity()));

        // Each group list holds at least one entry, because convertToMap only creates a list when
        // adding to it, so every group gets a header.
        for (Long groupId : musicTypeMaps.keySet()) {
            List<MusicTypeVo> typeVoList = musicTypeMaps.get(groupId);
            List<AlbumTypeItem> tagsItemList = wrapperStatus(typeVoList);
            itemList = BaseGroupItem.createGroupItems(getActivity(), AlbumAdapter.class,
                    tagsItemList, AlbumTypeItem.class, 0, 3);
            //1.添加标签组头
            if (typeVoList.size() > 0) {
                MusicTypeVo musicTypeVo = typeVoList.get(0);
                String name = musicTypeVo.getGroup().getName();
                TextHeaderAdapter headerAdapter = new TextHeaderAdapter(getActivity(), name);
                adapter.addItem(headerAdapter);
            }
            //2.添加点击事件和标签
            for (Object item : itemList) {
                AlbumAdapter albumAdapter = (AlbumAdapter) item;
                addItemListener(albumAdapter);
                adapter.addItem(albumAdapter);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private List<AlbumTypeItem> wrapperStatus(List<MusicTypeVo> typeVos) {
        List<AlbumTypeItem> tagsItemList = null;
        if (typeVos != null) {
            int size = typeVos.size();
            tagsItemList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                MusicTypeVo vo = typeVos.get(i);
                tagsItemList.add(new AlbumTypeItem(vo, false, setItemSelected(vo)));
            }
        }
        return tagsItemList;
    }

    protected abstract void addItemListener(AlbumAdapter albumAdapter);

    /**
     * By default every tag is unselected; wrapperStatus passes this result as the selection state
     * of each AlbumTypeItem.
     */
    protected boolean setItemSelected(MusicTypeVo vo) {
        return false;
    }

    @Override
    protected void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.fragment_list_lv);
    }

    @Override
    protected void initParams() {
        Bundle arguments = getArguments();
        long[] tagsId = arguments.getLongArray(SELECTED_IDS);
    }

    @Override
    protected void initView() {
        // The adapter must exist before initHeaderView so that header items a subclass adds come
        // before the tag groups setupData appends.
        adapter = new TwoTypeHeaderAdapter();
        initHeaderView();
        listView.setAdapter(adapter);
        setupData();
    }

    protected abstract void initHeaderView();
}
