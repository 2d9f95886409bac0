/*
 * Builds a status view whose tip text and icon come from the fragment's arguments, falling back to
 * defaults, and makes the whole view clickable through ReloadClickListener. newInstance stores the
 * two resource ids in the arguments, and onCreateView reads them back. ReloadClickListener gets
 * this fragment and can reach three things through it: reloadEnabled, the host's listener kept by
 * AbsStatusFragment, and the static no-network toast.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.ent.whistle.mobile.R;

/**
 * Status fragment shown after a failed load: a tap loads again (through the host's listener), or,
 * without a network, only tells the user so.
 */
public class ReloadFragment extends AbsStatusFragment {

    private static final String PRIMARY_TIP_PARAM = "PRIMARY_TIP_PARAM";

    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";

    private boolean reloadEnabled = true;

    /**
     * Ids of zero or below are accepted here; onCreateView swaps them for the defaults.
     */
    public static ReloadFragment newInstance(final int primaryTipResId, final int drawableResId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(PRIMARY_TIP_PARAM, primaryTipResId);
        bundle.putInt(DRAWABLE_PARAM, drawableResId);
        final ReloadFragment fragment = new ReloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static and uses the application context, so it needs no attached fragment.
     */
    static void showNetworkUnavailable() {
        ToastUtil.show(BasicConfig.INSTANCE.getAppContext(), R.string.error_no_net);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so the ids
     * travel in the arguments and not as constructor parameters.
     */
    public ReloadFragment() {
    }

    final boolean isReloadEnabled() {
        return reloadEnabled;
    }

    /**
     * Starts out true.
     */
    public final void setReloadEnabled(final boolean reloadEnabled) {
        this.reloadEnabled = reloadEnabled;
    }

    /**
     * Gives package-level access to the listener that AbsStatusFragment keeps.
     */
    final View.OnClickListener getOnReloadClickListener() {
        return getClickListener();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_no_data_tips, container, false);
        view.setOnClickListener(new ReloadClickListener(this));
        // A fragment made without newInstance has no arguments, so both ids stay 0 and take the
        // defaults below.
        int primaryTipResId = 0;
        int drawableResId = 0;
        final Bundle params = getArguments();
        if (params != null) {
            primaryTipResId = params.getInt(PRIMARY_TIP_PARAM);
            drawableResId = params.getInt(DRAWABLE_PARAM);
        }
        // Non-positive ids fall back to the network error text and the no-data icon.
        if (primaryTipResId <= 0) {
            primaryTipResId = R.string.text_common_error_network;
        }
        if (drawableResId <= 0) {
            drawableResId = R.drawable.icon_no_data;
        }
        ((ImageView) view.findViewById(R.id.iv_no_data_icon)).setImageResource(drawableResId);
        ((TextView) view.findViewById(R.id.tv_no_data_primary_tip)).setText(primaryTipResId);
        return view;
    }
}
