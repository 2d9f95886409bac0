/*
 * Draws random indexes below a bound, redrawing until the result differs from the previous one
 * whenever the bound exceeds one.
 */
package com.yy.ent.whistle.mobile.service.play;

import java.util.Random;

final class NonRepeatRandom {
    private final Random random;
    private int lastValue;

    NonRepeatRandom() {
        this.random = new Random();
    }

    NonRepeatRandom(byte unused) {
        this();
    }

    /**
     * 获取与上一次结果不同的随机数(bound 大于 1 时);
     * 注意: 该方法只保存生成的最后一个数
     */
    public final int nextNonRepeat(final int bound) {
        int result;
        do {
            result = this.random.nextInt(bound);
        } while (result == this.lastValue && bound > 1);
        // lastValue starts at 0, so with a bound above 1 the first call never returns 0.
        this.lastValue = result;
        return result;
    }
}
