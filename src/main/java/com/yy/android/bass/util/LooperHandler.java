/*
 * Handler subclass that adds no behavior; the no-argument constructor needs a Looper on the
 * calling thread, and Handler throws otherwise.
 */
package com.yy.android.bass.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 绑定到指定Looper的Handler；无参构造时绑定到当前线程的Looper。
 */
public class LooperHandler extends Handler {

    public LooperHandler() {
        super();
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
