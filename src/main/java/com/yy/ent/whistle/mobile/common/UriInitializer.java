/*
 * Points the networking, login and comment SDKs at one server set. initUris picks the dev, test or
 * product string resources for ApiUrls and calls the matching LoginSDK and CommentSDK init. The
 * image and fp URLs come from the same resources in all three branches.
 */
package com.yy.ent.whistle.mobile.common;

import android.content.Context;

import com.yy.android.bass.commentsdk.CommentSDK;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;

/**
 * 描述：初始化
 */
public final class UriInitializer {
	
    /**
     * Holds the last context passed to initUris, kept statically; it is only written when both
     * arguments are non-null.
     */
    private static Context context;
    
    public static void initUris(UriSetting uriSetting, Context context) {
		// A null setting or context leaves every SDK and the cached context unchanged.
		if (uriSetting != null&& context != null) {
			UriInitializer.context = context;
			if (uriSetting == UriSetting.DEV) {
				ApiUrls.init(context.getString(R.string.api_url_dev),
						context.getString(R.string.www_url_dev),
						context.getString(R.string.music_url_dev),
						context.getString(R.string.image_url),
						context.getString(R.string.fp_url),
						context.getString(R.string.base_domain_dev));
				LoginSDK.INSTANCE.initDevUri(context);
				// Every branch passes the same CommentSDK argument strings; only the init method
				// differs.
				CommentSDK.INSTANCE.initDevUri(context, "1000", "2000", "3000",
						"1000", "4000");
			} else if (uriSetting == UriSetting.PRODUCT) {
				ApiUrls.init(context.getString(R.string.api_url),
						context.getString(R.string.www_url),
						context.getString(R.string.music_url),
						context.getString(R.string.image_url),
						context.getString(R.string.fp_url),
						context.getString(R.string.base_domain_product));
				LoginSDK.INSTANCE.initProductUri(context);
				CommentSDK.INSTANCE.initProductUri(context, "1000", "2000",
						"3000", "1000", "4000");
			} else if (uriSetting == UriSetting.TEST) {
				ApiUrls.init(context.getString(R.string.api_url_test),
						context.getString(R.string.www_url_test),
						context.getString(R.string.music_url_test),
						context.getString(R.string.image_url),
						context.getString(R.string.fp_url),
						context.getString(R.string.base_domain_test));
				LoginSDK.INSTANCE.initTestUri(context);
				CommentSDK.INSTANCE.initTestUri(context, "1000", "2000",
						"3000", "1000", "4000");
			}
			
		}

	}

}
