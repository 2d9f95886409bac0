/*
 * Carries out user-account operations against the remote service: reading user info, logging in,
 * checking access to a resource, uploading an avatar and changing the nickname. The synchronous
 * calls take the login ticket from LoginSDK and pass it to the UserApi core, turning any
 * LoginException into a CoreException carrying a message from ExceptionUtils. Avatar and nickname
 * changes are instead asynchronous HTTP posts whose outcomes go to listener objects built around
 * this instance. When checkNetworkAccessable reports false, those two methods return at once, so
 * no request is sent and no listener is ever called.
 */
package com.yy.android.yymusic.core.auth;

import com.yy.android.yymusic.core.ApiPaths;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.auth.api.UserApi;
import com.yy.android.yymusic.core.utils.ExceptionUtils;
import com.yy.android.yymusic.http.DefaultRequestParams;
import com.yy.android.yymusic.http.FileParam;
import com.yy.android.yymusic.http.HttpClient;
import com.yy.android.yymusic.http.RequestParams;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.ent.whistle.api.result.base.UserResult;

import java.io.File;
import java.util.Map;

public class UserCoreImpl extends CoreErrorHandler implements UserCore{
	@Override
    public final StringResult getUserInfoById(String userId) throws CoreException{
		checkNetworkAccessableThrowException();
		try {
		    String token = LoginSDK.INSTANCE.getTicket();
		    String res = CoreManager.getCore(UserApi.class).getUserInfoById(token, userId);
		    // A null body from the API gives a null result here; only a non-null body is parsed
		    // from JSON into a StringResult.
		    if(res != null) {
		      StringResult sr = JsonUtils.fromJson(res, StringResult.class);
		      return sr;
		    }
		    return null;
        } catch (LoginException e) {
            throw new CoreException(ExceptionUtils.getErrorMessage(e, true));
        }
	}
	
	@Override
    public final UserResult getUserInfo() throws CoreException{
		try {
		    String token = LoginSDK.INSTANCE.getTicket();
            UserResult ur = CoreManager.getCore(UserApi.class).getUserInfo(token);
            return ur;
        } catch (LoginException e) {
            throw new CoreException(ExceptionUtils.getErrorMessage(e, true));
        }
	}
	
	@Override
    public final void uploadAvatar(String token, String filename) {
		if(!checkNetworkAccessable()){
			return;
		}
		HttpClient client = HttpClient.getInstance();
		String url = ApiPaths.UPLOAD_HEAD_PIC;
		Map<String, String> headParams = CommonParams.getCommonParams(getContext());
		RequestParams rp = new DefaultRequestParams();
		// The part always goes out named user_head_pic.jpg as image/jpeg, whatever the local file
		// is called.
		FileParam param = new FileParam(new File(filename), "user_head_pic.jpg","image/jpeg", (byte) 0);
		rp.addFile("file", param);
		// The token travels as an ordinary form field beside the multipart file.
		rp.put("token", token);
		client.post(url, headParams,rp, new HeadPicSuccessListener(this), new HeadPicErrorListener(this), new HeadPicFailListener(this));
	}
	
	@Override
    public final void updateNickname(String userId, String token,String nickname){
		if(!checkNetworkAccessable()){
			return;
		}
		// The success listener is given the requested nickname along with this instance.
		NickSuccessListener listener = new NickSuccessListener(this, nickname);
    	NickErrorListener errorListener = new NickErrorListener(this);
		String url = ApiPaths.UPDATE_NICKNAME;
		RequestParams rp = new DefaultRequestParams();
		rp.putParam("id", userId);
		rp.putParam("token", token);
		rp.putParam("nick", nickname);
		HttpClient client = HttpClient.getInstance();
		Map<String, String> headParams = CommonParams.getCommonParams(getContext());
		// The response body is parsed as an IntegerResult before it reaches the listener.
		client.post(url, headParams, rp, listener, errorListener, IntegerResult.class, 1);
	}
	
	@Override
    public final boolean login(String userId, String userPwd) throws CoreException {
	  checkNetworkAccessableThrowException();
	  try {
            // The boolean from LoginSDK is returned unchanged; only a LoginException is converted.
            return LoginSDK.INSTANCE.login(new Authority(userId, userPwd));
        } catch (LoginException e) {
            throw new CoreException(ExceptionUtils.getErrorMessage(e, true));
        }
	}
	
	@Override
    public final Boolean checkUserAuth(String token, String resId) throws CoreException {
	  checkNetworkAccessableThrowException();
	  try {
	      String loginToken = LoginSDK.INSTANCE.getTicket();
	      // Two credentials are sent: the current login ticket and the caller's token, together
	      // with the resource id.
	      return CoreManager.getCore(UserApi.class).checkUserAuth(loginToken, token, resId);
        } catch (LoginException e) {
          throw new CoreException(ExceptionUtils.getErrorMessage(e, true));
        }
	}

    /**
     * Callback for user-info results; GET_USER_INFO holds the name of its single method.
     */
    public interface UserApiClient extends com.yy.android.bass.core.CoreClient {
        static final String GET_USER_INFO = "onGetUserInfo";
        void onGetUserInfo(String methodFlag, com.yy.ent.whistle.api.result.base.UserResult userResult);
    }
}
