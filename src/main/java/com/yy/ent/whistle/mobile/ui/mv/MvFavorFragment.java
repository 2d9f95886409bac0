/*
 * Lists the user's favourite music videos and lets them select and delete entries in an edit mode.
 * Each resume shows loading, asks the local database for the list and starts a server sync; the
 * database answer arrives in onGetFavorMvListFromDb, and a finished sync arrives in onSync, which
 * reloads from the database. Menu items switch edit mode on every row and show or hide the bottom
 * button bar, while checkedItems mirrors the selected rows and drives the select-all and delete
 * buttons. Deleting goes through a confirm dialog and a loader whose result PraiseLoaderCallback
 * handles, reloading the list on success.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCore;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbClient;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbSyncClient;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCoreImpl;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.mv.list.MvListAdapter;
import com.yy.ent.whistle.mobile.ui.mv.list.item.MvItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MvFavorFragment extends BaseFragment implements View.OnClickListener,
        MvFavorListDbClient, MvFavorListDbSyncClient {

    /**
     * Outcomes of checkItemsCheckedState, kept in checkedStatus; chooseAllAction compares
     * checkedStatus with the literal 1, so ALL_CHECKED must stay 1.
     */
    private final int CURRENT_ITEMS_STATUS_ALL_UNCHECKED = 0;
    private final int CURRENT_ITEMS_STATUS_ALL_CHECKED = 1;
    private final int CURRENT_ITEMS_STATUS_PART_CHECKED = 2;

    /**
     * Loader id of the delete request started in deleteFavorMv.
     */
    private static final int REVOKE_LOAD_ID = 0;

    private MvListAdapter adapter;

    private ListView listView;

    private View eidtBtnsView;
    private Button allChosenBtn;
    private Button deleteBtn;
    /**
     * Id returned by the sync call; onSync compares against it so only this page's sync triggers a
     * reload.
     */
    private String mvSyncClientId;

    private int checkedStatus = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;

    private boolean isEditState;

    /**
     * Rows that were selected at the last filterCheckedList run; the list is rebuilt from the
     * adapter rather than updated per click, and clearSelected empties it.
     */
    private List<MvItem> checkedItems = new ArrayList<MvItem>();
    /**
     * Every client id returned by fetchDataFromDb; database answers carrying any other id are
     * ignored.
     */
    private Set<String> mvListClientIds = new HashSet<String>();

    /**
     * Sets edit mode on every row and redraws the list once at the end.
     */
    private void changeEditStatusBatch(boolean isEdit) {
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            MvItem vo = adapter.getMvItem(i);
            vo.setEditMode(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the whole list: when everything is checked all rows are unchecked, otherwise all are
     * checked. For example, 3 of 5 checked (status 2) checks all 5, and the counts and buttons are
     * then recomputed from the rows.
     */
    private void chooseAllAction() {
        boolean checked = checkedStatus == 1 ? false : true;
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            MvItem vo = adapter.getMvItem(i);
            vo.setSelected(checked);
        }
        adapter.notifyDataSetChanged();
        onItemsCheckedChange();
    }

    /**
     * Unchecks every row and empties checkedItems without redrawing the list or updating the
     * buttons.
     */
    private void clearSelected() {
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            MvItem vo = adapter.getMvItem(i);
            vo.setSelected(false);
        }
        checkedItems.clear();
    }

    /**
     * Builds a row in the page's current edit mode, wiring its click to open the video and its
     * selection to ItemCheckedListener with the row index pos.
     */
    private MvItem createItem(int pos, MvInfo vo) {
        MvItem item = new MvItem(getActivity(), vo);
        item.setEditMode(isEditState);
        item.setClickListener(new FavorItemActionListener(this, vo));
        item.setSelectListener(new ItemCheckedListener(this, pos));
        return item;
    }

    /**
     * Only asks for confirmation; the deletion itself starts from DeleteDialogListener.onPositive.
     */
    private void deleteAction() {
        getDialogManager().showConfirmDialog(getString(R.string.em_tip), getString(R.string.em_confirm_delete),
                getString(R.string.em_ok), false, new DeleteDialogListener(this));
    }

    /**
     * Sends the checked videos and their ids in one request. Type 800 is the value
     * PraiseLoaderCallback requires before treating the result as a removal, and the arguments
     * travel in the bundle under the key onCreateLoader reads.
     */
    final void deleteFavorMv() {
        PraiseArguments argu = new PraiseArguments();
        argu.setVos(getVosFromCheckedItems());
        argu.setIds(getMvIdList());
        argu.setType(800);
        argu.setMethod(2);
        Bundle b = new Bundle();
        b.putSerializable("BUNDLE_KEY_ARGUMENTS", argu);
        restartLoader(true, REVOKE_LOAD_ID, b,
                praiseResponseFilterDataLoaderCallback);
    }

    final void fetchDataFromDb() {
        // the returned client id marks which db callback belongs to this page
        String clientId = ((MvFavorDbCore) DbManager
        .getInstance(MvFavorDbCoreImpl.class))
        .loadFavorMvs();
        // Ids accumulate across calls, so answers to earlier requests are still accepted.
        mvListClientIds.add(clientId);
    }

    /**
     * Rebuilds checkedItems from the rows' selected flags, in list order.
     */
    private void filterCheckedList() {
        checkedItems.clear();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            MvItem vo = adapter.getMvItem(i);
            if (vo.isSelected()) {
                checkedItems.add(vo);
            }
        }
    }

    /**
     * Walks checkedItems in the same order as getVosFromCheckedItems, so ids and videos line up by
     * index in the request.
     */
    private List<String> getMvIdList() {
        int n = checkedItems.size();
        List<String> ids = new ArrayList<String>(n);
        for (int i = 0; i < n; i++) {
            MvItem vo = checkedItems.get(i);
            ids.add(vo.getMvData().getId());
        }
        return ids;
    }

    private List<MvInfo> getVosFromCheckedItems() {
        int n = checkedItems.size();
        List<MvInfo> vos = new ArrayList<MvInfo>(n);
        for (int i = 0; i < n; i++) {
            MvItem item = checkedItems.get(i);
            vos.add(item.getMvData());
        }
        return vos;
    }

    /**
     * Starts a server sync with the current user token; completion arrives later in onSync under
     * the stored id, and login or core failures propagate to onResume.
     */
    private void syncLocalData() throws LoginException, CoreException {
        MvApiCore mvApiCore = CoreManager.getCore(MvApiCore.class);
        mvSyncClientId = mvApiCore.syncFavorMvList(UserManager.getInstance()
                .getToken());
    }

    private void updateButtons() {
        // The status is recomputed from checkedItems, so filterCheckedList must run first, as
        // onItemsCheckedChange does.
        checkedStatus = checkItemsCheckedState();
        switch (checkedStatus) {
        case CURRENT_ITEMS_STATUS_ALL_CHECKED:
        case CURRENT_ITEMS_STATUS_PART_CHECKED:
            updateChooseAllBtn();
            deleteBtn.setEnabled(true);
            // For example, 3 checked rows give the delete label followed by "(3)".
            int size = checkedItems.size();
            deleteBtn.setText(getResources().getString(R.string.em_delete)
                    .concat("(").concat(String.valueOf(size)).concat(")"));
            break;
        case CURRENT_ITEMS_STATUS_ALL_UNCHECKED:
            updateChooseAllBtn();
            deleteBtn.setEnabled(false);
            deleteBtn.setText(getResources().getString(R.string.em_delete));
            break;
        default:
            updateChooseAllBtn();
            deleteBtn.setEnabled(false);
            deleteBtn.setText(getResources().getString(R.string.em_delete));
            break;

        }
    }

    private void updateChooseAllBtn() {
        int n = adapter.getCount();
        // With no rows the select-all button is disabled whatever the status.
        if (n == 0) {
            allChosenBtn.setEnabled(false);
        } else {
            allChosenBtn.setEnabled(true);
            if (checkedStatus == CURRENT_ITEMS_STATUS_ALL_CHECKED) {
                allChosenBtn
                .setText(getResources().getString(R.string.em_un_all));
            } else {
                allChosenBtn.setText(getResources()
                        .getString(R.string.em_all_chosen));
            }
        }

    }

    /**
     * Compares the checked count with the row count: 0 gives unchecked, fewer than all gives
     * partial, and otherwise all are checked, so an empty list counts as unchecked.
     */
    protected int checkItemsCheckedState() {
        int checkButtonStatus;
        if (checkedItems.size() == 0) {
            checkButtonStatus = CURRENT_ITEMS_STATUS_ALL_UNCHECKED;
        } else if (checkedItems.size() < adapter.getCount()) {
            checkButtonStatus = CURRENT_ITEMS_STATUS_PART_CHECKED;
        } else {
            checkButtonStatus = CURRENT_ITEMS_STATUS_ALL_CHECKED;
        }
        return checkButtonStatus;
    }

    private void updateItemsEditStatus() {
        changeEditStatusBatch(isEditState);
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu swap the edit and finish items to match
     * isEditState, so the field must be set first. Entering edit mode refreshes the buttons, while
     * leaving it hides the bar and drops the selection.
     */
    private void updatePageEditable(boolean isEditState) {
        this.isEditState = isEditState;
        getActivity().invalidateOptionsMenu();
        updateItemsEditStatus();
        if (isEditState) {
            eidtBtnsView.setVisibility(View.VISIBLE);
            onItemsCheckedChange();
        } else {
            eidtBtnsView.setVisibility(View.GONE);
            clearSelected();
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);

        listView = (ListView) view.findViewById(R.id.listView1);

        eidtBtnsView = view.findViewById(R.id.edit_btns);
        allChosenBtn = (Button) view.findViewById(R.id.all_chosen_btn);
        // Both buttons share onClick, which dispatches on the view id.
        allChosenBtn.setOnClickListener(this);
        deleteBtn = (Button) view.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        adapter = new MvListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        listView.setAdapter(adapter);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.all_chosen_btn:
            chooseAllAction();
            break;
        case R.id.delete_btn:
            deleteAction();
            break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mv_favor, menu);
    }

    /**
     * Only answers to this page's own requests are used. The list is rebuilt from scratch, a null
     * list counts as empty, and any previous selection is dropped before the buttons are
     * refreshed.
     */
    @Override
    public void onGetFavorMvListFromDb(String clientId, List<MvInfo> vos) {
        if (mvListClientIds.contains(clientId)) {
            hideStatus();
            adapter.clearItems();
            int n = vos == null ? 0 : vos.size();
            for (int i = 0; i < n; i++) {
                MvInfo v = vos.get(i);
                adapter.addItem(createItem(i, v));
            }
            adapter.notifyDataSetChanged();
            clearSelected();
            updateButtons();
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_mv_history_list;
    }

    protected void onItemsCheckedChange() {
        filterCheckedList();
        updateButtons();
    }

    @Override
    public void onNetworkError(int loadId) {
        hideStatus();
        ToastUtil.show(getActivity(), R.string.em_network_shit);
    }

    @Override
    public void onNetworkTimeout(int loadId) {
        hideStatus();
        ToastUtil.show(getActivity(), R.string.em_network_shit);
    }

    /**
     * Handles the delete loader's result; as a field initialiser it exists before any
     * deleteFavorMv call.
     */
    private LoaderCallback<ResultHolder<PraiseResult>> praiseResponseFilterDataLoaderCallback = new PraiseLoaderCallback(
            this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_edit:
            updatePageEditable(true);
            break;
        case R.id.menu_finish_edit:
            updatePageEditable(false);
            break;
        default:
            break;
        }
        // The menu action is handled above, and the result still comes from the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the register call in onResume, so this page stays registered only between
        // resume and pause.
        EventBus.unregister(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem itemFinishEdit = menu.findItem(R.id.menu_finish_edit);
        MenuItem itemEdit = menu.findItem(R.id.menu_edit);
        if (isEditState) {
            itemFinishEdit.setVisible(true);
            itemEdit.setVisible(false);
        } else {
            itemFinishEdit.setVisible(false);
            itemEdit.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
        // Loading is hidden when the database answer or a network error arrives.
        showLoading();
        fetchDataFromDb();
        try {
            // Runs after the database request, so the stored favourites can show while the sync is
            // in flight; a sync failure is dispatched as an error, but the local list still loads.
            syncLocalData();
        } catch (LoginException e) {
            ExceptionDispatcher.dispatch(getActivity(),
                    ErrorCodeMapper.toLoginErrorCode(e, false));
        } catch (CoreException e2) {
            ExceptionDispatcher.handle(getActivity(), e2.getError());
        }
    }

    @Override
    public void onSync(String clientId, boolean success) {
        // A null or different client id means the sync was started elsewhere. The success flag is
        // not checked, so the list is reloaded either way.
        if (clientId != null && clientId.equals(mvSyncClientId)) {
            fetchDataFromDb();
        }
    }

    /**
     * Rows outside the visible range are left unchanged; otherwise the row's flag is set and the
     * checked list and buttons are rebuilt. For example, with rows 4 to 9 visible, position 12
     * returns without changes.
     */
    protected void updateListItemPartly(int checkItemPosition, boolean checked) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (checkItemPosition < firstVisiblePosition
                || checkItemPosition > lastVisiblePosition) {
            return;
        }
        MvItem item = adapter.getMvItem(checkItemPosition);
        item.setSelected(checked);
        onItemsCheckedChange();
    }
}
