/*
 * Holds logging state shared across the process: a map of named logger instances, a default
 * LoggerConfig and a synchronized list of pending log lines, plus the enums LoggerConfig uses.
 */
package com.yy.android.yymusic.core.utils;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("SimpleDateFormat")
public final class Logger {

	/** 日志通道 */
	private static ConcurrentHashMap<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();
	/** 默认配置 */
	private static LoggerConfig defaultConfig = new LoggerConfig();

	/** pending的日志 */
	private static List<String> pendingLogs = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * How log files are split: none, one per day or one per launch.
	 */
	public enum LogFilePolicy {
		NoLogFile, PerDay, PerLaunch
	}

	/**
	 * Levels ordered from most to least verbose.
	 */
	public enum LogLevel {
		Verbose, Debug, Info, Warn, Error
	}

}
