/*
 * Settings for Logger, with public fields set to defaults in the constructor.
 */
package com.yy.android.yymusic.core.utils;

public final class LoggerConfig {
	public Logger.LogFilePolicy logFilePolicy;

	public Logger.LogLevel consoleLogLevel;

	public Logger.LogLevel fileLogLevel;

	/**
	 * Defaults: one log file per launch, everything to the console, Info and above to files, at
	 * most 10 files, a 60 second flush interval and a queue limit of 10.
	 */
	public int maxLogFiles;

	public int flushIntervalSeconds;

	public int maxQueueSize;

	public LoggerConfig() {
		logFilePolicy = Logger.LogFilePolicy.PerLaunch;
		consoleLogLevel = Logger.LogLevel.Verbose;
		fileLogLevel = Logger.LogLevel.Info;
		maxLogFiles = 10;
		flushIntervalSeconds = 60;
		maxQueueSize = 10;
	}

}
