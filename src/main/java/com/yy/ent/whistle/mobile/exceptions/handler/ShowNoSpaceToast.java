/*
 * Runnable posted by FileExceptionHandler that shows the local_storage_not_enough_warn toast for
 * the stored context.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class ShowNoSpaceToast implements Runnable {
    
    final FileExceptionHandler handler;
    final Context context;

    ShowNoSpaceToast(FileExceptionHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void run() {
        ToastUtil.show(context, R.string.local_storage_not_enough_warn);
    }

}
