/*
 * Keeps the signed-in account in a local ORMLite table of AccountCallback rows, where the
 * current_user column marks the active user, and relays avatar and nickname changes. The public
 * entry points do no SQL themselves: each queues a task object through sendCommand, and those
 * tasks receive this instance, whose package-private helpers saveUser, logoutUser and
 * queryCurrentUser run the queries against a DAO. The constructor registers the instance on the
 * EventBus, and as an UploadAvatarClient and UploadNicknameClient it receives the upload results.
 * It then passes them to UpdateAccountClient listeners and queues a task that stores the change.
 */
package com.yy.android.yymusic.core.auth;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.model.AccountCallback;
import com.yy.android.yymusic.core.mine.account.AccountCore;
import com.yy.android.yymusic.core.mine.account.UploadAvatarClient;
import com.yy.android.yymusic.core.mine.account.UploadNicknameClient;
import com.yy.android.yymusic.core.mine.songbook.UpdateAccountClient;
import com.yy.android.yymusic.core.mine.songbook.UpdateAccountClient$UploadType;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.api.vo.base.UserVo;

import java.sql.SQLException;

public class UserDbCoreImpl extends BaseMineDB implements UserDbCore, UploadAvatarClient, UploadNicknameClient {
  public UserDbCoreImpl() {
    EventBus.register(this);
  }
  /**
   * Clears current_user on every row whose user_id differs from the given user's, and leaves that
   * user's own row as it is. Example: rows A (current) and B; saving B as current leaves A false
   * and B true.
   */
  private void disCurrentUsers(Dao<AccountCallback, String> dao, AccountCallback user) throws SQLException {
    UpdateBuilder<AccountCallback, String> builder = dao.updateBuilder();
    builder.updateColumnValue("current_user", false);
    builder.where().ne("user_id", user.getUserId());
    builder.update();        
  }
  final void logoutUser(final Dao<AccountCallback, String> dao, AccountCallback user) throws SQLException { 
    ((AccountCore) DbManager.getInstance(AccountCore.class)).clearAccount();
    // Logging out only clears this user's flag; the row itself stays in the table.
    if (user != null && user.getUserId() != null) {
      UpdateBuilder<AccountCallback, String> builder = dao.updateBuilder();
      builder.updateColumnValue("current_user", false);
      builder.where().eq("user_id", user.getUserId());
      builder.update();
    }
  }
  final void saveUser(Dao<AccountCallback, String> dao, AccountCallback user) throws SQLException {
    // A null user is ignored, and a user without an id writes nothing and leaves every other row's
    // flag untouched.
    if (user == null) {
      return;
    }
    if (user.getUserId() != null) {
      dao.createOrUpdate(user);
    }

    // This runs after the upsert, and only when a row was written.
    if (user.getUserId() != null && user.isCurrentUser()) {
      disCurrentUsers(dao, user);
    }
  }
  final AccountCallback queryCurrentUser(Dao<AccountCallback, String> dao) throws SQLException {
    QueryBuilder<AccountCallback, String> builder = dao.queryBuilder();
    builder.where().eq("current_user", true);
    // Returns the first row flagged current, or null when none is flagged.
    return dao.queryForFirst(builder.prepare());
  }
  public String saveUser(AccountCallback user) {
      // The same random id goes into the task and back to the caller, so a later result can be
      // matched to this request.
      String flagId = UuidUtils.randomUuid();
      sendCommand(new SaveUserTask(this, flagId, user));
      return flagId;
  }
  
  @Override
  public void logout(AccountCallback user) {
      sendCommand(new LogoutTask(this, user));
  }
  
  @Override
  public void getCurrentUserInfo(){
      sendCommand(new GetUserInfoTask(this));        
  }
  
  public void saveUserInfo(AccountCallback user) {
      sendCommand(new SaveUserInfoTask(this, user));        
  }
  
  @Override
  public void uploadHeadPic(String token, String filename){
      // The upload uses the login ticket, not the token argument. If the ticket lookup throws, the
      // exception is printed and uploadAvatar is still called, with a null token.
      String tokenId = null;
    try {
        tokenId = LoginSDK.INSTANCE.getTicket();
        
    } catch (LoginException e) {
        e.printStackTrace();
    }
      CoreManager.getCore(UserCore.class).uploadAvatar(tokenId, filename);
  }
  @Override
  public void getNewAvatar(String url) {
      // The notified account carries only the new avatar URL inside its JSON info; listeners are
      // told before the change is stored.
      AccountCallback account = new AccountCallback();
      UserVo vo = new UserVo();
      vo.setAvatar(url);
      account.setInfo(JsonUtils.toJson(vo));
      notifyClients(UpdateAccountClient.class, "getNewAccountInfo", UpdateAccountClient$UploadType.UPDATE_HEAD_PIC, account);
    saveCurrentUseHeadPic(url);
     
  }
  
  public void updateNickName(String userId,String token, String name) {
    CoreManager.getCore(UserCore.class).updateNickname(userId,token, name);
  }
  @Override
  public void getNickNameResult(boolean isSucces,String name) {
      // On failure, listeners receive a null account and nothing is stored; on success the account
      // holds only the new nick.
      AccountCallback account = null;
    if(isSucces){
        account = new AccountCallback();
        UserVo vo = new UserVo();
        vo.setNick(name);
        account.setInfo(JsonUtils.toJson(vo));
        saveCurrentUseNickName(name);
    }
    notifyClients(UpdateAccountClient.class, "getNewAccountInfo", UpdateAccountClient$UploadType.UPDATE_TYPE_NICKNAME, account);
  }
  private void saveCurrentUseHeadPic(String url) {
      sendCommand(new UploadHeadTask(this, url));
  }
  private void saveCurrentUseNickName(String name) {
      sendCommand(new UploadNicknameTask(this, name));
  }

    /**
     * Callback for save results, carrying the flag id together with a success boolean; SAVE_USER
     * holds the method name.
     */
    public interface UserSaveClient extends com.yy.android.bass.core.CoreClient {
        static final String SAVE_USER = "onSaveUser";
        void onSaveUser(String flagId, boolean result);
    }
}
