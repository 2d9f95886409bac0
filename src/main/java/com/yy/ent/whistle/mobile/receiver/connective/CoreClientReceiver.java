/*
 * Singleton LoginClient. init stores a context and registers the instance with EventBus. Each
 * non-null login then starts data sync through AppNavigator, while logout is only logged. init
 * must run before any login event arrives, since onLogin passes the stored context.
 */
package com.yy.ent.whistle.mobile.receiver.connective;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class CoreClientReceiver implements LoginClient  {
	private static CoreClientReceiver instance=new CoreClientReceiver();
	private Context context;
	public static CoreClientReceiver getInstance(){
		return instance;
	}
	private CoreClientReceiver(){
		
	}
	public void init(Context context){
		this.context=context;
		EventBus.register(this);
	}
	
	public void onLogin(UserInfo userInfo) {
		if(userInfo!=null){
			AppNavigator.startSyncData(context);
		}
		
	}


	public void onLogout(boolean kickedOut) {
		Logger2.info(this, "暂不处理登出后移除个人数据操作");
	}
	
	
	
}
