/*
 * Interface with no methods, accepted by CrashHandler.addListener as a map key.
 */
package com.yy.android.yymusic.framework.report.crash;

public interface CrashListener {

}
