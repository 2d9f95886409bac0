/*
 * A static facade over the ULogImpl singleton: init, unInit, flush and both log levels all go to
 * it. info and error format the message with args only when args are given.
 */
package com.yy.yyappupdate.log;

import android.util.Log;

import com.yy.yyappupdate.core.Engine;

public final class Logger2 {

	public static void unInit()
	{
		 ULogImpl logger =  ULogImpl.INSTANCE;
		 logger.unInit();
	}

	public static void init(String path, LogWriter writer, Engine engine)
	{
		 ULogImpl logger =  ULogImpl.INSTANCE;
		 logger.init(path, writer, engine);
	}

	public static void info(String msg, Object... args)
	{
		ULogImpl logger =  ULogImpl.INSTANCE;
		logger.log(Log.INFO,msg,args);
	}

	public static void flush()
	{
		 ULogImpl logger =  ULogImpl.INSTANCE;
		 logger.flushLog();
	}

	public static void error(String msg, Object... args)
	{
		ULogImpl logger =  ULogImpl.INSTANCE;
		logger.log(Log.ERROR,msg,args);
	}

}
