/*
 * Wraps the ShareSDK library behind one eagerly created shared instance. init must run first with
 * a Context. authorize then signs the user in on one of the three platforms named by the enum, and
 * share copies a ShareContent's fields into a one-key share dialog and shows it.
 */
package com.yy.android.yymusic;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.yy.android.bass.util.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareSDKModel
{
	private final static ShareSDKModel instance = new ShareSDKModel();
	/**
	 * Set to true at the very start of init, before the SDK call, so it already reads true even if
	 * initSDK throws.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);
	
	public static enum SharePlatform
	{
		Sina_Weibo(SinaWeibo.NAME),
		QQ(cn.sharesdk.tencent.qq.QQ.NAME),
		QZone(cn.sharesdk.tencent.qzone.QZone.NAME);
		
		private String platformName;
		SharePlatform(String platformName)
		{
			this.platformName = platformName;
		}
		
		public final String getPlatformName()
		{
			return platformName;
		}
	}
	
	public static ShareSDKModel getInstance()
	{
		return instance;
	}
	
	public final void init(Context context)
	{
		initialized.set(true);
		
		Logger2.e(this, "init " + context);
		
		ShareSDK.initSDK(context);
		
		// Both timeouts are in milliseconds, so 5 * 1000 gives five seconds each for reading and
		// for connecting.
		ShareSDK.setReadTimeout(5 * 1000);
		ShareSDK.setConnTimeout(5 * 1000);
	}
	
	public final void authorize(SharePlatform sharePlatform, PlatformActionListener actionListener)
	{
		final Platform platform = ShareSDK.getPlatform(sharePlatform.getPlatformName());
		// An unknown or unregistered platform name yields null here, and the call only logs and
		// returns, so the listener is never invoked.
		if (platform == null)
		{
			Logger2.i(this, "Authorize get platform null. ~ " + sharePlatform);
			return;
		}
		
		platform.setPlatformActionListener(actionListener);
		platform.authorize();
	}

	public final void share(ShareContent shareContent, ShareContentCustomizeCallback sccCallback)
	{
		Logger2.e(this, "showShare = " + shareContent);
		
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(shareContent.notificationIcon, shareContent.notificationTitle);
		oks.setTitle(shareContent.title);
		oks.setTitleUrl(shareContent.titleUrl);
		oks.setImagePath(shareContent.imagePath);
		oks.setImageUrl(shareContent.imageUrl);
		oks.setUrl(shareContent.url);
		oks.setFilePath(shareContent.filePath);
		oks.setSilent(shareContent.silent);
		oks.setText(shareContent.text);
		oks.setDialogMode();
		
		oks.setShareContentCustomizeCallback(sccCallback);
		// The notification title is also passed as the site name.
		oks.setSite(shareContent.notificationTitle);
		oks.show(shareContent.context);
	}

}
