/*
 * Checked exception that SrcNotPreparedException and TargetNotPreparedException both extend.
 */
package com.yy.ent.whistle.mobile.utils.file;

public class MoveFileException extends Exception {
}
