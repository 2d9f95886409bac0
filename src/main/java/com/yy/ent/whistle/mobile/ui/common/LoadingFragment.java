/*
 * Shows a loading screen with a tip text and a flipping image view. The factory methods put
 * resource ids, and optionally a bottom padding, into the arguments. onCreateView takes the tip
 * and drawable ids from saved state first, then from the arguments, then from defaults, and
 * onSaveInstanceState writes them back. The flip animation runs only between onResume and onPause,
 * and both rely on onCreateView having set flipView.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.bass.widget.VerticalLineFlipView;
import com.yy.ent.whistle.mobile.R;

/**
 * 加载中fragment
 */
public class LoadingFragment extends AbsStatusFragment {

    /**
     * Values go into the arguments bundle so they survive fragment re-creation. A zero or negative
     * id is replaced by the default in onCreateView.
     */
    public static LoadingFragment newInstance(final int drawableResId, final int tipsResId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(TIPS_PARAM, tipsResId);
        bundle.putInt(DRAWABLE_PARAM, drawableResId);

        final LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, plus a bottom padding in pixels. A value of zero leaves
     * the layout's padding unchanged.
     */
    public static LoadingFragment newInstance(final int drawableResId, final int tipsResId,
                                              final int bottomPadding) {
        final Bundle bundle = new Bundle();
        bundle.putInt(TIPS_PARAM, tipsResId);
        bundle.putInt(DRAWABLE_PARAM, drawableResId);
        bundle.putInt(PADDING_BOTTOM, bottomPadding);

        final LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String TIPS_PARAM = "TIPS_PARAM";
    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
    private static final String PADDING_BOTTOM = "PADDING_BOTTOM";

    private int tipsResId;
    private int drawableResId;
    private int paddingBottom;
    private VerticalLineFlipView flipView;

    public LoadingFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in. attachToRoot is
        // false because the fragment manager adds the returned view itself.
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final View view = mInflater.inflate(R.layout.view_loading_indicator, container, false);

        // Only the two ids are saved, so on re-creation this branch restores them but does not
        // apply the padding again.
        if (savedInstanceState != null) {
            tipsResId = savedInstanceState.getInt(TIPS_PARAM, R.string.text_common_loading);
            drawableResId = savedInstanceState.getInt(DRAWABLE_PARAM, R.drawable.loading);
        } else {
            final Bundle parmas = getArguments();
            if (parmas != null) {
                tipsResId = parmas.getInt(TIPS_PARAM, R.string.text_common_loading);
                drawableResId = parmas.getInt(DRAWABLE_PARAM, R.drawable.loading);
                paddingBottom = parmas.getInt(PADDING_BOTTOM, 0);
                if (paddingBottom != 0) {
                    view.setPadding(0, 0, 0, paddingBottom);
                }
            } else {
                tipsResId = R.string.text_common_loading;
                drawableResId = R.drawable.loading;
            }
        }

        // Catches zero or negative ids from callers. For example, newInstance(0, 0) ends with the
        // default tip and the default drawable.
        if (tipsResId <= 0) {
            tipsResId = R.string.text_common_loading;
        }
        if (drawableResId <= 0) {
            drawableResId = R.drawable.loading;
        }
        final TextView tipsText = (TextView) view.findViewById(R.id.loading_tips);
        tipsText.setText(getString(this.tipsResId));

        flipView = (VerticalLineFlipView) view.findViewById(R.id.loadingImage);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        flipView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        flipView.startFlipping();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TIPS_PARAM, tipsResId);
        outState.putInt(DRAWABLE_PARAM, drawableResId);
    }
}
