/*
 * Records each uncaught crash and then passes it on. The constructor installs the instance as the
 * default handler and keeps the handler passed in. On a crash, the stack trace is appended to
 * uncaught_exception.txt in the log directory. It is also stored in CrashPrefs under a crash- key,
 * unless the same trace was stored within the last hour. Finally the crash is forwarded to the
 * kept handler.
 */
package com.yy.android.yymusic.framework.report.crash;

import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.FileLogUtil;
import com.yy.android.bass.util.log.Logger2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Map<CrashListener, CrashListener> listeners;

	public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
		// From here on, every thread without its own handler reports to this instance, so pass in
		// the earlier default handler to keep it in the chain.
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.listeners = new HashMap<CrashListener, CrashListener>();
	}

	public final void addListener(CrashListener listener) {
		// Keyed by the listener itself, so adding the same listener twice keeps one entry.
		listeners.put(listener, listener);
	}

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			if (e != null) {
				e.printStackTrace(pw);
			}
			String stacktrace = sw.toString();
			pw.close();
			// Trimmed so the duplicate check below compares traces without trailing whitespace.
			stacktrace = stacktrace.trim();

			try {
				FileLogUtil.write(BasicConfig.INSTANCE.getLogDir().getAbsolutePath(),
						"uncaught_exception.txt",
						stacktrace,
						true, System.currentTimeMillis());
				Logger2.error(this, e);
			} catch (Exception ex) {
				// A failed file write is logged and does not stop the preference writes.
				Logger2.error(this, ex);
			}

			CrashPrefs prefs = CrashPrefs.getInstance();
			boolean ignore = false;
			// the same crash within an hour is saved only once
			if (stacktrace.equals(prefs.getRaw("lastCrash"))) {
				long lastCrashTime = prefs.getLong("lastCrashTime");
				// 3600000 ms is one hour: the same trace 30 minutes later is skipped, while 2
				// hours later it is saved again and the timer restarts.
				if (System.currentTimeMillis() - lastCrashTime < 3600000) {
					ignore = true;
				} else {
					prefs.saveString("lastCrash", stacktrace);
					prefs.putLong("lastCrashTime", System.currentTimeMillis());
				}
			} else {
				prefs.saveString("lastCrash", stacktrace);
				prefs.putLong("lastCrashTime", System.currentTimeMillis());
			}

			if (!ignore) {
				// Putting the current time in the key gives each saved crash its own entry.
				String key = "crash-" + System.currentTimeMillis();
				prefs.saveString(key, stacktrace);
				Logger2.info("CrashHandler", "save crash, key:%s,vlue:%s!", key, stacktrace);
			}
		} catch (Exception ex) {
			Logger2.error(this, ex);
		}

		Logger2.error(this, e);

		// Forwarding happens even if recording failed, because every recording step above sits
		// inside try/catch.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(t, e);
		}
	}
}
