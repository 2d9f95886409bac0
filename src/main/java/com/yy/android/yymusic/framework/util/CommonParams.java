/*
 * Builds the set of cus- request parameters that describe the OS, app name, carrier, network type,
 * device model and app version.
 */
package com.yy.android.yymusic.framework.util;

import android.content.Context;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.config.BasicConfig;

import java.util.HashMap;
import java.util.Map;

public final class CommonParams {
	
	/**
	 * Only the app version uses the passed context; carrier and network type come from
	 * BasicConfig's application context.
	 */
	public static Map<String, String> getCommonParams(Context context){
		Map<String, String> params = new HashMap<String, String>(6);
		params.put("cus-os", "android");
        params.put("cus-os-version", android.os.Build.VERSION.RELEASE);
        params.put("cus-app", "fenbenor");
        String ispTypes = NetworkUtils.getOperator(BasicConfig.INSTANCE.getAppContext());
        // Carrier codes: CMCC gives 1, UNICOM gives 2, CTL gives 3, and any other operator name
        // gives 4.
        int type = 4;
        if(ispTypes.equals("CMCC")){
        	type = 1;
        }else if(ispTypes.equals("UNICOM")){
        	type = 2;
        }else if(ispTypes.equals("CTL")){
        	type = 3;
        }
        params.put("cus-isp-type", String.valueOf(type));
        // A network type of 1 is sent as 2, and any other type is sent as 1.
        params.put("cus-net-type", String.valueOf(NetworkUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext()) == 1 ? 2 : 1));
        params.put("cus-model", android.os.Build.MODEL);
        params.put("cus-app-version", VersionUtil.getVersionName(context));
		return params;
	}
	
}
