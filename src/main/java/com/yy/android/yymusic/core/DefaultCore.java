/*
 * Empty BaseCore subclass; ProxyFactory returns it unwrapped because it is not a CoreErrorHandler.
 */
package com.yy.android.yymusic.core;

import com.yy.android.bass.core.BaseCore;

public class DefaultCore extends BaseCore {

}
