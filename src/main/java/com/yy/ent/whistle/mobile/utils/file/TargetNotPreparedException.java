/*
 * Another checked MoveFileException subtype, told apart from the others by catch type.
 */
package com.yy.ent.whistle.mobile.utils.file;

public class TargetNotPreparedException extends MoveFileException {
}
