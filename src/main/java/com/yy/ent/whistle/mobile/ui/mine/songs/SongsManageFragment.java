/*
 * Base for the song management screens. It wraps the SongBaseInfo entries from the "list" argument
 * into ManageItems in the adapter and tracks each item's checked state. After every change it
 * rebuilds checkedList and recomputes the select-all, delete and add buttons. Subclasses supply
 * the layout and deleteAction, read checkedList to run their deletion, and then remove the checked
 * items themselves. initView needs adapter from initParams and listView from findViews, and
 * chooseAll is used without a null check.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.mine.model.SongItemWrapper;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ItemViewHolder;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ManageItem;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除歌曲的基础界面，用于显示ListView，并定义了一些基础方法，如：选中/选中全部,全选更新等。
 */
public abstract class SongsManageFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Argument key under which callers pass the Serializable list of SongBaseInfo to display.
     */
    public static final String DATA_KEY = "list";
    private final String TAG = "歌曲管理";

    ListView listView;
    View deleteBtn;
    View addBtn;
    /**
     * Its selected state mirrors whether all enabled rows are checked; onClick flips from that
     * state.
     */
    View chooseAll;

    //管理list总项目list
    protected List<ManageItem> items = new ArrayList<ManageItem>();
    //选中项的集合，用于执行删除，或添加操作
    protected List<SongBaseInfo> checkedList = new ArrayList<SongBaseInfo>();

    /**
     * Return values of checkItemsCheckedState, read by updateButtons.
     */
    protected final int CURRENT_ITEMS_STATUS_ALL_UNCHECKED = 0;
    protected final int CURRENT_ITEMS_STATUS_ALL_CHECKED = 1;
    protected final int CURRENT_ITEMS_STATUS_PART_CHECKED = 2;

    /**
     * Null until initParams runs.
     */
    SongsManageAdapter adapter;

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.BaseFragment#findViews(android.view.View)
     */
    @Override
    protected void findViews(View v) {
        // chooseAll must exist in every layout; the delete and add buttons are optional and
        // null-checked.
        listView = (ListView) v.findViewById(R.id.expandableListView1);
        chooseAll = v.findViewById(R.id.all_select);
        chooseAll.setOnClickListener(this);
        deleteBtn = v.findViewById(R.id.delete_records);
        if (deleteBtn != null) {
            deleteBtn.setOnClickListener(this);
        }
        addBtn = v.findViewById(R.id.add_to_sbk);
        if (addBtn != null)
            addBtn.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        listView.setAdapter(adapter);

    }

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.BaseFragment#initParams()
     */
    @Override
    protected void initParams() {
        // The adapter is built before the arguments are read so that getParams can fill it.
        adapter = new SongsManageAdapter(this, getActivity(), items);
        if (getArguments() != null) {
            // The argument must be a List of SongBaseInfo; a missing key gives null, which
            // getParams ignores.
            List<SongBaseInfo> list = (List<SongBaseInfo>) getArguments()
                    .getSerializable(DATA_KEY);
            getParams(list);
        }
    }

    /**
     * 调用onChecked更新动作
     */
    protected void onItemsCheckedChange() {
        // LocalSongsManageFragment's updateButtons reads checkedList.size(), so checkedList must
        // be rebuilt first.
        filterCheckedList();
        updateButtons();
    }

    /**
     * 检测选中项实体并缓存
     */
    private void filterCheckedList() {
        // Rebuilt from scratch from the adapter each time, so checkedList follows row order, not
        // the order of clicks.
        checkedList.clear();
        int size = adapter.getCount();
        for (int i = 0; i < size; i++) {
            ManageItem item = adapter.getSongItem(i);
            if (item.isChecked()) {
                // Stores the underlying SongBaseInfo, which getSongIdList and getSongFilePathList
                // read later.
                checkedList.add(item.getSongModel().getData());
            }
        }
    }

    /**
     * 参数传递
     * @param list
     */
    protected void getParams(List<SongBaseInfo> list) {
        if (list != null) {
            // Replaces any existing rows; a null list leaves the adapter untouched.
            adapter.clearItems();
            for (int i = 0, size = list.size(); i < size; i++) {
                SongBaseInfo info = list.get(i);
                ManageItem item = new ManageItem(
                        getActivity(),
                        new SongItemWrapper<SongBaseInfo>(info));
                // Each item gets its check listener before it enters the adapter.
                wrapperManageItem(item);
                adapter.addItem(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据源。
     * @param list
     */
    protected void loadDataSource(List<ManageItem> list) {
        // Unlike getParams, a null list here still clears the adapter and leaves it empty.
        adapter.clearItems();
        if (list != null) {
            adapter.addItems(wrapperManageItem(list));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 包装
     * @param list
     * @return
     */
    private List<ManageItem> wrapperManageItem(List<ManageItem> list) {
        if (list != null) {
            for (int i = 0, count = list.size(); i < count; i++) {
                ManageItem item = list.get(i);
                wrapperManageItem(item);
            }
        }
        return list;
    }

    private void wrapperManageItem(ManageItem item) {
        if (item != null) {
            // Binds a SongItemUpdateListener to this fragment and this item, replacing any
            // listener the item had.
            item.checkListener = new SongItemUpdateListener(this, item);
        }
    }

    /**
     * 局部刷新可见列表项的选中状态
     * @param position
     * @param isChecked
     */
    protected void updateListItemPartly(int position, boolean isChecked) {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // Rows outside the visible range are ignored entirely: neither the view nor the model is
        // toggled.
        if (position >= first && position <= last) {
            // Child views are indexed from the first visible row; for example, position 12 with
            // first visible row 10 is child 2.
            int i = position - first;
            View view = listView.getChildAt(i);
            // Only rows tagged with an ItemViewHolder are updated.
            if (view.getTag() instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) view.getTag();
                holder.container.setSelected(isChecked);
                // The model is toggled, not set, so isChecked must be the negation of its current
                // state for the view and the model to agree.
                items.get(position).toggleChecked();
                onItemsCheckedChange();
            }
        }
    }

    /**
     * 根据选中数计算当前列表的选中状态
     */
    protected int checkItemsCheckedState() {
        // Disabled rows count toward neither the checked count nor the selectable total. For
        // example, 5 rows with 1 disabled and 4 checked give ALL_CHECKED, while 2 checked give
        // PART_CHECKED.
        int size = items.size();
        int currentCheckedCount = 0;
        int currentDisableCount = 0;
        for (int i = 0; i < size; i++) {
            ManageItem item = items.get(i);
            if (item.isChecked() && item.isEnabled()) {
                currentCheckedCount++;
            }
            if (!item.isEnabled()) {
                currentDisableCount++;
            }
        }
        // Re-enabled on every call; the empty and all-disabled branches below turn it off again.
        chooseAll.setEnabled(true);

        int status = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;

        if (size == 0) {
            chooseAll.setEnabled(false);
            status = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;//当前列表为空，不可全选
        } else if (currentDisableCount == size) {
            chooseAll.setEnabled(false);
            status = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;//当前列表全部不可选
        } else if (currentCheckedCount == 0) {
            status = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;//当前列表无选中
        } else if (currentCheckedCount < size - currentDisableCount) {
            status = CURRENT_ITEMS_STATUS_PART_CHECKED;//当前列表部分选中
        } else {
            status = CURRENT_ITEMS_STATUS_ALL_CHECKED;//当前列表可选项全部选中
        }
        return status;
    }

    /**
     * 界面层级按钮
     */
    @Override
    public void onClick(View v) {
        // Delete, select-all and add share this handler; other ids fall through.
        switch (v.getId()) {
        case R.id.delete_records:
            //删除
            deleteAction();
            break;
        case R.id.all_select:
            //全选
            selectedAll(!chooseAll.isSelected());
            break;
        case R.id.add_to_sbk:
            //添加
            addAction();
            break;
        }
    }

    /**
     * Empty hook; subclasses override it to show their confirm dialog or start deletion.
     */
    protected void deleteAction() {

    }

    /**
     * 添加
     */
    protected void addAction() {
        // Passes the checked songs to the song-book dialog; updateButtons enables the add button
        // only while something is checked.
        showSongBooksDialog(
                (List) checkedList,
                new SongsManageBusinessListener(this));
    }

    /**
     * 全选
     * @param setChecked 设置的全选状态。
     */
    protected void selectedAll(boolean setChecked) {
        List<ManageItem> records = items;
        int recordSize = records.size();
        // Every row is set, disabled ones included; checkItemsCheckedState then leaves the
        // disabled ones out of its counts.
        for (int i = 0; i < recordSize; i++) {
            ManageItem item = records.get(i);
            item.setChecked(setChecked);
        }
        // Redraws all rows before checkedList and the buttons are recomputed.
        adapter.notifyDataSetChanged();
        onItemsCheckedChange();
    }

    /**
     * 刷新底部按钮
     */
    protected void updateButtons() {

        // ALL and PART both enable delete and add and differ only in the select-all mark; the
        // empty, all-disabled and none-checked cases turn everything off.
        switch (checkItemsCheckedState()) {
        case CURRENT_ITEMS_STATUS_ALL_CHECKED:
            chooseAll.setSelected(true);
            setViewEnable(deleteBtn, true);
            setViewEnable(addBtn, true);
            break;
        case CURRENT_ITEMS_STATUS_PART_CHECKED:
            chooseAll.setSelected(false);
            setViewEnable(deleteBtn, true);
            setViewEnable(addBtn, true);
            break;
        default:
            chooseAll.setSelected(false);
            setViewEnable(deleteBtn, false);
            setViewEnable(addBtn, false);
            break;
        }
    }

    /**
     * Null-safe because layouts may lack the delete or add button.
     */
    private void setViewEnable(View v, boolean enable) {
        if (v != null) {
            v.setEnabled(enable);
        }
    }

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.BaseFragment#onCreateCustomActionBar()
     */
    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        // The right action is disabled; the back action goes to SongsManageBackListener.
        erdActionBar.setRightEnabled(false);
        erdActionBar.showTitleText("歌曲管理");
        erdActionBar.setActionListener(new SongsManageBackListener(this));
        return erdActionBar;
    }

    protected List<String> getSongIdList(List<SongBaseInfo> list) {
        // A null list yields an empty result; ids keep the order of the input list.
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        List<String> songIds = new ArrayList<String>(count);
        for (int i = 0; i < count; i++) {
            SongBaseInfo song = list.get(i);
            songIds.add(song.getSongId());
        }
        return songIds;
    }

    /**
     * 返回本地文件列表
     * @param list
     * @return
     */
    protected ArrayList<String> getSongFilePathList(List<SongBaseInfo> list) {
        // Same shape as getSongIdList but collects each song's local URI; a null list yields an
        // empty list.
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        ArrayList<String> localUris = new ArrayList<String>(count);
        for (int i = 0; i < count; i++) {
            SongBaseInfo song = list.get(i);
            localUris.add(song.getLocalUri());
        }
        return localUris;
    }

}
