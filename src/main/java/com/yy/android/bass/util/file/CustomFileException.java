/*
 * Base checked exception that FileNoSpaceException and TargetNotPreparedException extend.
 */
package com.yy.android.bass.util.file;

public class CustomFileException extends Exception {
}
