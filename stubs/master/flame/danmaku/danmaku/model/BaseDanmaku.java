/*
 * Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku: the bullet
 * comment kinds, by the numbers the library gives them (scrolling right to left or left to right,
 * fixed at the top or at the bottom).
 */
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;
}
