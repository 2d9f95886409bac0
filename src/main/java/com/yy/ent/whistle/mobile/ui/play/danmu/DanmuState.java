package com.yy.ent.whistle.mobile.ui.play.danmu;

import java.io.Serializable;

/**
 * What the danmu input holds: the chosen mode (a BaseDanmaku TYPE_*) and the text typed so far,
 * kept so the input can be restored.
 */
public class DanmuState implements Serializable {

    public int mode;

    public String text;
}
