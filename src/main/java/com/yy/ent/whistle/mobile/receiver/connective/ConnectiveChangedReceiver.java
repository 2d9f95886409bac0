/*
 * Process-wide singleton that turns connectivity broadcasts into delayed checks run by
 * ConnectiveCheckTask. init must be called first, because it stores the context, records the
 * starting network type and builds the filter used for registration. The receiver is registered
 * when the listener list grows to one entry and unregistered when removeListener empties it.
 */
package com.yy.ent.whistle.mobile.receiver.connective;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectiveChangedReceiver extends BroadcastReceiver{
	private static ConnectiveChangedReceiver instance=new ConnectiveChangedReceiver();
	private Context context;
	public static ConnectiveChangedReceiver getInstance(){
		return instance;
	}
	private ConnectiveChangedReceiver(){
		
	}
	
	public final void init(Context context){
		this.context=context;
		networkType=NetworkUtils.getNetworkType(context);
		intentFilter=new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	}
	private IntentFilter intentFilter;
	int networkType;
	List<ConnectiveListener> listeners;
	public final void removeListener(ConnectiveListener listener) {
		if(listener==null)return;
		if(listeners!=null&&listeners.size()>0){
			listeners.remove(listener);
			if(StringUtils.TextChecker.isEmpty(listeners)){
				context.unregisterReceiver(this);
			}
		}
		
	}
	
	public final void addListener(ConnectiveListener listener) {
		if(listener==null)return;
		if(listeners==null){
			listeners=new ArrayList<ConnectiveListener>();
		}
		listeners.add(listener);
		// Duplicates are kept, so a listener added twice must be removed twice before the receiver
		// is unregistered.
		if(listeners!=null&&listeners.size()==1){
			context.registerReceiver(this,intentFilter);
		}
	
		
	}
	boolean pendingCheck;
	private Handler handler;
	final long delayMillis = 2000;
	public void onReceive(final Context context, Intent intent) {
	
		
		// A broadcast that arrives while a check is pending is dropped. The pending check reads
		// the current type when it runs, so a burst of broadcasts collapses into one run 2000 ms
		// after the first.
		if(!pendingCheck){
				pendingCheck=true;	
				if(handler==null)
					handler=new Handler();	
				
				handler.postDelayed(new ConnectiveCheckTask(this,context),delayMillis);
		}

	}
	
}
