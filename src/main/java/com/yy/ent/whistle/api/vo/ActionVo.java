package com.yy.ent.whistle.api.vo;

/**
 * What tapping a template's section leads to; no caller reads it yet.
 */
public class ActionVo {
}
