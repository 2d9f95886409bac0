/*
 * Handles messages that WeChat delivers through the ShareSDK handler activity: a get-message
 * request relaunches this app through its own launch intent, and a show-message request toasts an
 * app-extend payload's extInfo.
 */
package com.yy.android.yymusic.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity{

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message and any other payload type are ignored, with no feedback.
		if (msg != null && msg.mediaObject != null
			&& (msg.mediaObject instanceof WXAppExtendObject)) {
		WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
		Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
