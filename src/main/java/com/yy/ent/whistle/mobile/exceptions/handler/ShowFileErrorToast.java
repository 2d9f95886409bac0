/*
 * Runnable posted by FileExceptionHandler that shows the local_storage_file_error toast for the
 * stored context.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class ShowFileErrorToast implements Runnable {
    
    final FileExceptionHandler handler;
    final Context context;

    ShowFileErrorToast(FileExceptionHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void run() {
        ToastUtil.show(context, R.string.local_storage_file_error);
    }

}
