package com.yy.yyappupdate.log;

/**
 * 外部日志写入器, 设置后不再在本地输出日志
 */
public interface LogWriter {
}
