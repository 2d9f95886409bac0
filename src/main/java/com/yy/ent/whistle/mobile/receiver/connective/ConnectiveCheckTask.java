/*
 * Runs one delayed connectivity check for ConnectiveChangedReceiver, reading and writing its
 * pendingCheck, networkType and listeners fields directly. It compares the current network type
 * with the last recorded one. On a change it calls the callbacks that match the transition on the
 * registered listeners, then records the new type.
 */
package com.yy.ent.whistle.mobile.receiver.connective;

import android.content.Context;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils;

final class ConnectiveCheckTask implements Runnable {
    
    private final ConnectiveChangedReceiver _host;
    private final Context context;

    ConnectiveCheckTask(final ConnectiveChangedReceiver host, Context context) {
        _host = host;
        this.context = context;
    }

    // network type 1 is wifi, 2 and 3 are mobile data
    @Override
    public final void run() {
        // Cleared first, so broadcasts that arrive during the dispatch schedule a fresh check.
        _host.pendingCheck = false;
        int newType = NetworkUtils.getNetworkType(context);
        if (newType == _host.networkType) {
        } else {
            // A null or empty list skips every callback.
            if (!StringUtils.TextChecker.isEmpty(_host.listeners)) {
            	if(_host.networkType==1){
            		// Example: going from 1 to 2 calls wifiChange2MobileData on WifiMobileListener
            		// entries only. Going from 1 to any value other than 2 or 3 calls
            		// change2NoConnection on every listener.
            		if(newType==3||newType==2){
            			// Counting down from the last index means removing a null entry at the
            			// current index leaves the lower, unvisited indexes in place.
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					if(listener instanceof WifiMobileListener){
            						((WifiMobileListener) listener).wifiChange2MobileData();
            					}
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}	
            		}else{
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					listener.change2NoConnection();
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}	
            			
            		}
            		
            	}else if(_host.networkType==3||_host.networkType==2){
            		// Only type 1 counts as moving to Wi-Fi. A switch between 2 and 3 calls
            		// nothing; any other new type reports change2NoConnection.
            		if(newType==1){
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					if(listener instanceof WifiMobileListener){
            						((WifiMobileListener) listener).mobileDataChange2Wifi();
            					}
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}	
            		}else if(newType!=3&&newType!=2){
            			// Example: going from 2 to a value outside 1 to 3 reaches here and calls
            			// change2NoConnection on every listener.
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					listener.change2NoConnection();
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}	
            			
            		}
            		
            		
            	}else{
            		// Starting from a value outside 1 to 3, a new type of 1 calls connectNet then
            		// connectiveWifi. A new type of 2 or 3 calls connectNet then
            		// connectiveMobileData. Any other value calls nothing.
            		if(newType==1){
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					listener.connectNet();
            					if(listener instanceof WifiMobileListener){
            						((WifiMobileListener) listener).connectiveWifi();;
            					}
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}	
            		}else if(newType==3||newType==2){
            			for(int j = _host.listeners != null ? _host.listeners
    							.size() : 0,i = j - 1; i >= 0; i--){
            				ConnectiveListener listener=_host.listeners.get(i);
            				if(listener!=null){
            					listener.connectNet();
            					if(listener instanceof WifiMobileListener){
            						((WifiMobileListener) listener).connectiveMobileData();
            					}
            				}else{
            					_host.listeners.remove(listener);
            				}
            			}		
            		}
            	}
            	
            	
            }
            // The new type is recorded even when no listeners existed, so the next check compares
            // against this type.
            _host.networkType=newType;
        }
} // run()

}
