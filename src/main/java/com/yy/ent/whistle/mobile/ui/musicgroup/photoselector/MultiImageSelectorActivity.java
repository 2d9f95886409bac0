package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * The photo picker opened by AppNavigator.openImageSelector. Its extras ("show_camera",
 * "max_select_count", "select_count_mode", "default_list") become the arguments of the
 * MultiImageSelectorBaseFragment it hosts, which sets the result: the chosen paths under
 * "select_result".
 */
public class MultiImageSelectorActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            attachFragment(MultiImageSelectorBaseFragment.class.getName());
        }
    }
}
