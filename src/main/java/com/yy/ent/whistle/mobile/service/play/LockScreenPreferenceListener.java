/*
 * Reacts only to changes of LOCK_SCREEN_SHOWN. When the setting is on, the service refreshes its
 * remote-control metadata; when it is off, the lock screen helper is put in its stop state.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.yy.android.bass.util.prefs.SettingsPrefs;

final class LockScreenPreferenceListener implements OnSharedPreferenceChangeListener {
	 
	final PlayService service;
	LockScreenPreferenceListener(PlayService service){
		this.service=service;
	}
	
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("LOCK_SCREEN_SHOWN".equals(key)) {
            // Read back through SettingsPrefs rather than the passed prefs, defaulting to shown
            // when the value is absent.
            boolean shown = SettingsPrefs.getInstance(service).getBooleanOr(key, true);
            if (shown){
            	service.updateRemoteControlMetadata();
            }
                
            else{
            	service.mLockScreenHelper.setStopState();
            }
                
        }
	}
}
