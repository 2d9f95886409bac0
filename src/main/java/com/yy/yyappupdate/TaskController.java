/*
 * Declares no methods; downloadApk accepts one to bind to the download task.
 */
package com.yy.yyappupdate;

public interface TaskController {
}
