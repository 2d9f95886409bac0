/*
 * Base for bound accounts; the main-account flag is false until setIsMain is called.
 */
package com.yy.android.yymusic.loginsdk.entity.bind;

/**
 * 绑定账号基类
 */
public class BaseBindAccount implements BindAccount{
	private boolean isMain;//是否是主账号

	public boolean isMain() {
		return isMain;
	}

	public void setIsMain(boolean isMain) {
		this.isMain = isMain;
	}
}
