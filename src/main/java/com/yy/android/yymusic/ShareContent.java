package com.yy.android.yymusic;

import android.content.Context;

/**
 * What ShareSDKModel.share hands to ShareSDK's one-key share; context is the screen that shows it.
 */
public final class ShareContent
{
	public Context context;
	public int notificationIcon;
	public String notificationTitle;
	public String title;
	public String titleUrl;
	public String imagePath;
	public String imageUrl;
	public String url;
	public String filePath;
	public boolean silent;
	public String text;
}
