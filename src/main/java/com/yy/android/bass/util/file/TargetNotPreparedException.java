package com.yy.android.bass.util.file;

/**
 * Checked subtype; catching CustomFileException also catches this.
 */
public class TargetNotPreparedException extends CustomFileException {
}
