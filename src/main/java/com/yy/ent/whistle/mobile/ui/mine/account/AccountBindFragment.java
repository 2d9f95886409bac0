/*
 * Builds the account-binding screen. Loader 1 fetches an AccountBindSetVo, and loadBindInfo lists
 * the main account under one section header and the other PHONE, QQ and WEIBO slots under a
 * second. Tapping a slot either opens phone registration or starts a third-party login, whose
 * result comes back through onAuthComplete and is sent with loader 2. Unbinding goes through a
 * confirm dialog listener that calls unbindErd or unbindThird, both on loader 3. authorityMap and
 * erdAccount are refreshed on each successful load and hold what those unbind requests need.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.loginsdk.entity.bind.ErdAccount;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.login.RegisterFragment;
import com.yy.ent.whistle.mobile.ui.login.ThirdPartyAuthCallback;
import com.yy.ent.whistle.mobile.ui.login.ThirdPartyLogin;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帐号设置
 */
public class AccountBindFragment extends BaseFragment implements ThirdPartyAuthCallback, AccountBindPhoneClient, AccountBindListener {
    /**
     * Key under which each bind or unbind request is stored in the loader Bundle.
     */
    private static final String LOADER_BUNDLE_KEY_BIND_REQUEST = "bind_request";
    /**
     * Loader ids. The calls below pass the literals 1, 2 and 3, so changing a constant here does
     * not change the id actually used.
     */
    private static final int LOADER_ID_BIND = 2;
    private static final int LOADER_ID_BIND_INFO = 1;
    private static final int LOADER_ID_UNBIND = 3;
    private AccountBindAdapter adapter;
    private AccountBindCallback bindCallback;
    private AccountBindInfoCallback bindInfoCallback;
    /**
     * Last phone account seen in a loaded bind set. It is package-private because
     * UnbindErdListener reads its username, and it is not cleared when a later bind set has no
     * phone account.
     */
    ErdAccount erdAccount;
    private ListView listView;
    private ThirdPartyLogin loginThirdPartyManager;
    /**
     * Main account of the latest load, or null when none is flagged main. Its type is left out of
     * the second section.
     */
    private AccountBindItemVo mainAccountVo;
    /**
     * 需要Loading等待的时候，显示这个loading dialog，并增加超时自动消失时间
     */
    AutoDismissDialogHelper progressDialog;
    private AccountUnbindCallback unbindCallback;
    /**
     * Reused for every load and cleared first; sized for the three slots PHONE, QQ and WEIBO.
     */
    private List<AccountBindItemVo> otherAccounts = new ArrayList<AccountBindItemVo>(3);
    /**
     * Filled by updateAuthorityMap and read by unbindThird; entries are added or replaced there,
     * never removed.
     */
    private Map<AccountType, ThirdPartyAuthority> authorityMap = new HashMap<AccountType, ThirdPartyAuthority>();

    /**
     * 找出当前放在第一位的主帐号
     */
    private AccountBindItemVo findMainAccount(AccountBindSetVo accountBindSetVo) {
        // Checks PHONE, then QQ, then WEIBO, and each later match overwrites the earlier one. If
        // both QQ and WEIBO were flagged main, the result would be WEIBO. Returns null when none
        // is main.
        AccountBindItemVo accountBindItemVo = null;
        if (accountBindSetVo.getErdAccount() != null && accountBindSetVo.getErdAccount().isMain()) {
            accountBindItemVo = AccountBindItemVo.PHONE();
            accountBindItemVo.setNick(accountBindSetVo.getErdAccount().getUsername());
        }
        if (accountBindSetVo.getQqAccount() != null && accountBindSetVo.getQqAccount().isMain()) {
            accountBindItemVo = AccountBindItemVo.QQ();
            accountBindItemVo.setNick(accountBindSetVo.getQqAccount().getNick());
        }
        if (accountBindSetVo.getWeiboAccount() != null && accountBindSetVo.getWeiboAccount().isMain()) {
            accountBindItemVo = AccountBindItemVo.WEIBO();
            accountBindItemVo.setNick(accountBindSetVo.getWeiboAccount().getNick());
        }
        // The main row is marked as bound and not bindable, and flagged as main.
        if (accountBindItemVo != null) {
            accountBindItemVo.setIsBinded(true);
            accountBindItemVo.setEnableBind(false);
            accountBindItemVo.setIsMainAccount(true);
        }
        return accountBindItemVo;
    }

    /**
     * 加载绑定的各种帐号
     */
    final void loadBindInfo(AccountBindSetVo data) {
        // Cleared even when data is null, so a null bind set leaves an empty list after the
        // refresh at the end.
        adapter.clearItems();
        if (data != null) {
            AccountBindItemVo mainAccount = findMainAccount(data);
            mainAccountVo = mainAccount;
            // Without a main account nothing is added, so the list stays empty and authorityMap
            // and erdAccount keep their earlier values.
            if (mainAccountVo == null) {
                Logger2.i(this, "MainAccount should not be null.");
            } else {
                adapter.addItem(new AccountSectionAdapter(getActivity(), getString(R.string.label_account_section_name1)));
                // Unlike the other rows, the main row is given no AccountBindListener.
                adapter.addItem(new AccountBindItem(getActivity(), mainAccountVo, null));
                adapter.addItem(new AccountSectionAdapter(getActivity(), getString(R.string.label_account_section_name2)));
                updateOtherAccounts(data, otherAccounts);
                for (AccountBindItemVo item : otherAccounts) {
                    // updateOtherAccounts already skips main accounts; this type check also keeps
                    // any row of the main type out of the second section.
                    if (!mainAccountVo.getType().equals(item.getType())) {
                        adapter.addItem(new AccountBindItem(getActivity(), item, this));
                    }
                }
                // Runs only after a main account was found, so unbind data is refreshed only for a
                // bind set that produced a list.
                updateAuthorityMap(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the title varies per account type; the message and positive button text are shared
     * string resources.
     */
    private void showUnbindConfirmDialog(String title, DialogActionListener actionListener) {
        getDialogManager().showConfirmDialog(title, getString(R.string.unbind_confirm_msg), getString(R.string.unbind_title), true, actionListener);
    }

    final void unbindErd(String uid) {
        // Puts "ERD" as the source and uid in the position where unbindThird puts the open id,
        // with no token, then restarts loader 3 with unbindCallback.
        AccountBindRequest accountBindRequest = new AccountBindRequest("ERD", null, uid, null, null, null);
        Bundle args = new Bundle();
        args.putSerializable(LOADER_BUNDLE_KEY_BIND_REQUEST, accountBindRequest);
        restartLoader(true, 3, args, unbindCallback);
    }

    /**
     * 解除第三方帐号绑定
     */
    final void unbindThird(AccountType type) {
        // Precondition: authorityMap must hold type, and updateAuthorityMap adds it only when a
        // loaded bind set had that account. The access token sent is the one stored in that
        // authority, which is null for entries built there.
        ThirdPartyAuthority thirdPartyAuthority = authorityMap.get(type);
        AccountBindRequest verifyRequest = new AccountBindRequest(thirdPartyAuthority.getFromString(), thirdPartyAuthority.getAccessToken(), thirdPartyAuthority.getOpenId(), null, null, null);
        Bundle args = new Bundle();
        args.putSerializable(LOADER_BUNDLE_KEY_BIND_REQUEST, verifyRequest);
        restartLoader(true, 3, args, unbindCallback);
    }

    /**
     * 根据返回的结果更新当前的状态
     */
    private void updateAuthorityMap(AccountBindSetVo accountBindSetVo) {
        // Authorities are rebuilt from open ids only, each with a null access token.
        if (accountBindSetVo.getQqAccount() != null) {
            ThirdPartyAuthority qqAuthority = new ThirdPartyAuthority(ThirdPartyAuthority.ThirdPartyFrom.FROM_QQ, null, accountBindSetVo.getQqAccount().getOpenId());
            authorityMap.put(AccountType.QQ, qqAuthority);
        }
        if (accountBindSetVo.getWeiboAccount() != null) {
            ThirdPartyAuthority weiboAuthority = new ThirdPartyAuthority(ThirdPartyAuthority.ThirdPartyFrom.FROM_WEIBO, null, accountBindSetVo.getWeiboAccount().getOpenId());
            authorityMap.put(AccountType.WEIBO, weiboAuthority);
        }
        if (accountBindSetVo.getErdAccount() != null) {
            erdAccount = accountBindSetVo.getErdAccount();
        }
    }

    private void updateOtherAccounts(AccountBindSetVo accountBindSetVo, List<AccountBindItemVo> accounts) {
        // Handles each slot in order PHONE, QQ, WEIBO. An absent account gives an unbound
        // placeholder. A main account gives no row here. A bound account that is not main gives a
        // bound row with its nick. Example: PHONE main, QQ bound and WEIBO absent give [QQ bound,
        // WEIBO unbound].
        accounts.clear();
        AccountBindItemVo temp;
        if (accountBindSetVo.getErdAccount() == null || accountBindSetVo.getErdAccount().isMain()) {
            if (accountBindSetVo.getErdAccount() == null) {
                accounts.add(AccountBindItemVo.PHONE());
            }
        } else {
            temp = AccountBindItemVo.PHONE();
            temp.setNick(accountBindSetVo.getErdAccount().getUsername());
            temp.setIsBinded(true);
            accounts.add(temp);
        }
        if (accountBindSetVo.getQqAccount() == null || accountBindSetVo.getQqAccount().isMain()) {
            if (accountBindSetVo.getQqAccount() == null) {
                accounts.add(AccountBindItemVo.QQ());
            }
        } else {
            temp = AccountBindItemVo.QQ();
            temp.setNick(accountBindSetVo.getQqAccount().getNick());
            temp.setIsBinded(true);
            accounts.add(temp);
        }
        if (accountBindSetVo.getWeiboAccount() == null || accountBindSetVo.getWeiboAccount().isMain()) {
            if (accountBindSetVo.getWeiboAccount() == null) {
                accounts.add(AccountBindItemVo.WEIBO());
            }
        } else {
            temp = AccountBindItemVo.WEIBO();
            temp.setNick(accountBindSetVo.getWeiboAccount().getNick());
            temp.setIsBinded(true);
            accounts.add(temp);
        }
    }

    @Override
    protected void findViews(View root) {
        super.findViews(root);
        listView = (ListView) root.findViewById(R.id.list);
        // The progress dialog dismisses itself after 20000 ms (20 seconds) if nothing dismisses it
        // sooner.
        progressDialog = new AutoDismissDialogHelper(getActivity(), getString(R.string.process_binding_msg), 20000L);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // This fragment is the ThirdPartyAuthCallback, so auth results come back to onAuthComplete
        // and onDeleteAuthComplete.
        loginThirdPartyManager = new ThirdPartyLogin(getActivity());
        loginThirdPartyManager.setListener(this);
        bindInfoCallback = new AccountBindInfoCallback(this, (byte) 0);
        bindCallback = new AccountBindCallback(this, (byte) 0);
        unbindCallback = new AccountUnbindCallback(this, (byte) 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // loadBindInfo writes into adapter, so bind data must not be loaded before initView has
        // run.
        adapter = new AccountBindAdapter(this, (byte) 0);
        listView.setAdapter(adapter);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the login started by loginWithQQ or loginWithSina can complete flows
        // that return through an activity result.
        loginThirdPartyManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthComplete(boolean isAuthSuccess, ThirdPartyAuthority authority) {
        Logger2.debug(this, "onAuthComplete:" + isAuthSuccess);
        // On success the progress dialog stays up while loader 2 sends a bind request built from
        // the returned token and open id.
        if (isAuthSuccess) {
            AccountBindRequest accountBindRequest = new AccountBindRequest(authority.getFromString(), authority.getAccessToken(), authority.getOpenId(), null, null, null);
            Bundle bundle = new Bundle();
            bundle.putSerializable(LOADER_BUNDLE_KEY_BIND_REQUEST, accountBindRequest);
            restartLoader(true, 2, bundle, bindCallback);
            return;
        }
        // On failure the dialog shown by onBindClick is dismissed, and a LoginException with code
        // 2008 is dispatched.
        progressDialog.dismissDialog();
        FragmentActivity activity = getActivity();
        CoreError error = CoreError.empty();
        error.code = 2008;
        ExceptionDispatcher.dispatch(activity, new LoginException(error));
    }

    @Override
    public void onBindClick(AccountType accountType) {
        Logger2.debug(this, "Account bind type:%s", accountType.getName());
        // PHONE opens a screen instead of a login and shows no progress dialog. WEIXIN is not
        // handled here.
        if (AccountType.PHONE.equals(accountType)) {
            toBindFragment();
        } else if (AccountType.QQ.equals(accountType)) {
            progressDialog.showDialog();
            loginThirdPartyManager.loginWithQQ();
        } else if (AccountType.WEIBO.equals(accountType)) {
            progressDialog.showDialog();
            loginThirdPartyManager.loginWithSina();
        }
    }

    /**
     * 从Phone账号登录页面回来后会调用到这里
     */
    @Override
    public void onBindPhoneFinish(AccountBindSetVo bindSetVo) {
        // A null bind set is ignored: no list refresh and no toast.
        if (bindSetVo != null) {
            loadBindInfo(bindSetVo);
            ToastUtil.show(getActivity(), R.string.bind_success);
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar erdActionBar = new ErdActionBar(getActivity());
        erdActionBar.showTitle(R.string.title_account_bind);
        erdActionBar.setActionListener(new BackActionListener(this));
        return erdActionBar;
    }

    public void onDeleteAuthComplete(boolean isDeleteAuthSuccess, ThirdPartyAuthority thirdPartyAuthority) {
        Logger2.debug(this, "onDeleteAuthComplete:" + isDeleteAuthSuccess);
        // Only failure is reported, as a LoginException with code 2010; success does nothing here.
        if (!isDeleteAuthSuccess) {
            FragmentActivity activity = getActivity();
            CoreError error = CoreError.empty();
            error.code = 2010;
            ExceptionDispatcher.dispatch(activity, new LoginException(error));
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_account_bind;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // Loader 1 fetches the bind set once through initLoader. Bind and unbind requests instead
        // use restartLoader, with a fresh Bundle each time.
        initLoader(1, null, bindInfoCallback);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
    }

    @Override
    public void onUnbindClick(AccountType accountType) {
        // Each type confirms with its own title, and its listener runs the unbind on the positive
        // button. WEIXIN shows no dialog but is still logged below.
        if (AccountType.PHONE.equals(accountType)) {
            showUnbindConfirmDialog(getString(R.string.bind_phone_to_account_msg), new UnbindErdListener(this));
        } else if (AccountType.QQ.equals(accountType)) {
            showUnbindConfirmDialog(getString(R.string.bind_qq_to_account_msg), new UnbindQqListener(this, accountType));
        } else if (AccountType.WEIBO.equals(accountType)) {
            showUnbindConfirmDialog(getString(R.string.bind_wb_to_account_msg), new UnbindWeiboListener(this, accountType));
        }
        Logger2.debug(this, "Account unbind type:%s", accountType.getName());
    }

    void toBindFragment() {
        Bundle args = new Bundle();
        args.putBoolean("ARGUMENTS_KEY_BIND", true);
        getBaseActivity().navigateTo(RegisterFragment.class.getName(), args);
    }
}
