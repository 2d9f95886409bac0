/*
 * Shows an empty-result view with an icon and a primary tip, and forwards taps on the whole view
 * to the base-class click listener. The two resource ids come from saved state, then from the
 * newInstance arguments, then from defaults. Ids that are not positive are then replaced by
 * defaults, and both ids are written back in onSaveInstanceState so a re-created fragment shows
 * the same content.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;

/**
 * 加载出来无数据状态fragment
 */
public class NoDataFragment extends AbsStatusFragment {

    /**
     * The same keys are used in the arguments bundle and in the saved-state bundle.
     */
    private static final String PRIMARY_TIP_PARAM = "PRIMARY_TIP_PARAM";

    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";

    private int primaryTipResId;
    private int drawableResId;

    public static NoDataFragment newInstance(final int drawableResId, final int primaryTipResId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(PRIMARY_TIP_PARAM, primaryTipResId);
        bundle.putInt(DRAWABLE_PARAM, drawableResId);

        final NoDataFragment fragment = new NoDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the base listener when the click happens. A listener must be set before the view is
     * tapped.
     */
    private View.OnClickListener viewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            getClickListener().onClick(v);
        }
    };


    public NoDataFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final View view = mInflater.inflate(R.layout.view_no_data_tips, container, false);
        view.setOnClickListener(viewClickListener);
        // Saved state comes first because it holds the ids already checked by the previous
        // instance.
        if (savedInstanceState != null) {
            primaryTipResId = savedInstanceState.getInt(PRIMARY_TIP_PARAM, R.string.text_common_no_data);
            drawableResId = savedInstanceState.getInt(DRAWABLE_PARAM, R.drawable.icon_no_data);
        } else {
            final Bundle parmas = getArguments();
            if (parmas != null) {
                primaryTipResId = parmas.getInt(PRIMARY_TIP_PARAM, R.string.text_common_no_data);
                drawableResId = parmas.getInt(DRAWABLE_PARAM, R.drawable.icon_no_data);
            } else {
                primaryTipResId = R.string.text_common_no_data;
                drawableResId = R.drawable.icon_no_data;
            }
        }

        // Example: newInstance(0, 0) stores zeros, which survive the argument read and are
        // replaced here by the default tip and icon.
        if (primaryTipResId <= 0) {
            primaryTipResId = R.string.text_common_no_data;
        }
        if (drawableResId <= 0) {
            drawableResId = R.drawable.icon_no_data;
        }

        final ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_no_data_icon);
        // Resources.getDrawable throws if the id does not name a drawable resource.
        iconImageView.setImageDrawable(getResources().getDrawable(drawableResId));

        final TextView primaryTipText = (TextView) view.findViewById(R.id.tv_no_data_primary_tip);
        primaryTipText.setText(getString(primaryTipResId));
        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PRIMARY_TIP_PARAM, primaryTipResId);
        outState.putInt(DRAWABLE_PARAM, drawableResId);

    }
}
