/*
 * Base class for the status fragments. It holds one click listener set from outside, which
 * subclasses read through the getter, and a static helper that shows the common network-error
 * toast using the application context.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.ent.whistle.mobile.R;

/**
 * Fragment基类 帮助显示空状态,错误状态等
 */
public abstract class AbsStatusFragment extends Fragment {

    protected static void showErrorToast() {
        ToastUtil.show(BasicConfig.INSTANCE.getAppContext(), R.string.text_common_error_network);
    }

    /**
     * Null until setClickListener is called.
     */
    private View.OnClickListener clickListener;

    protected final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
