/*
 * Hosts the image grid fragment and turns its selection events into the activity's result.
 * onActivityCreated reads count, mode, camera flag and preselected list from its own arguments,
 * copies them into a new MultiImageSelectorFragment added at R.id.image_grid, and registers itself
 * as that child's callback. If a grid fragment is already there, it only re-registers the
 * callback. A single pick, a camera shot or completion each puts a path list under select_result,
 * sets RESULT_OK and finishes the activity through goBack.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorBaseFragment extends BaseFragment implements PhotoSelectCallback {

    private static final String TAG = "图片";
    private ErdActionBar customActionBar;
    private int mDefaultCount;
    /**
     * Paths picked so far; starts empty, is replaced by the default_list argument in multi mode,
     * and is handed to the child as its preselected list.
     */
    private ArrayList<String> resultList = new ArrayList<String>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //传过来的参数
        Bundle args = getArguments();
        //默认值9
        mDefaultCount = args.getInt(MultiImageSelectorFragment.EXTRA_SELECT_COUNT, 9);
        int mode = args.getInt(MultiImageSelectorFragment.EXTRA_SELECT_MODE, MultiImageSelectorFragment.MODE_MULTI);
        boolean isShow = args.getBoolean(MultiImageSelectorFragment.EXTRA_SHOW_CAMERA, true);
        if (mode == MultiImageSelectorFragment.MODE_MULTI && args.containsKey("default_list")) {
            resultList = args.getStringArrayList("default_list");
        }
        // Checking first avoids adding a second grid fragment when one already exists, for example
        // after the activity is recreated and the fragment manager restores it.
        Fragment existing = getFragmentManager().findFragmentById(R.id.image_grid);
        if (existing instanceof MultiImageSelectorFragment) {
            ((MultiImageSelectorFragment) existing).setCallback(this);
            return;
        }
        Bundle childArgs = new Bundle();

        childArgs.putInt(MultiImageSelectorFragment.EXTRA_SELECT_COUNT, mDefaultCount);
        childArgs.putInt(MultiImageSelectorFragment.EXTRA_SELECT_MODE, mode);
        childArgs.putBoolean(MultiImageSelectorFragment.EXTRA_SHOW_CAMERA, isShow);
        childArgs.putStringArrayList(MultiImageSelectorFragment.EXTRA_DEFAULT_SELECTED_LIST, resultList);
        // Fragment.instantiate attaches childArgs as the child's arguments. The callback is not in
        // the bundle, so it is set directly.
        MultiImageSelectorFragment fragment = (MultiImageSelectorFragment)Fragment.instantiate(getActivity(), MultiImageSelectorFragment.class.getName(), childArgs);
        fragment.setCallback(this);

        getFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
    }

    @Override
    public void goBack() {
        getActivity().finish();
    }


    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // The picked path is appended to resultList, and the whole list is returned under
        // select_result.
        resultList.add(path);
        data.putStringArrayListExtra("select_result", resultList);
        getActivity().setResult(Activity.RESULT_OK, data);
        goBack();
    }

    @Override
    public void onImageSelected(String path) {
        // The contains checks keep resultList free of duplicates and make unselecting an absent
        // path a no-op.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
    }

    @Override
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            resultList.remove(path);
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_multi_image_base;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleAndRightLabel(TAG, "取消");
        customActionBar.setRightEnabled(true);
        customActionBar.setActionListener(new ActionBarBackListener(this));
        return customActionBar;
    }

    @Override
    public void onCameraShot(File imageFile) {
        // A null file leaves the screen open with no result set.
        if (imageFile != null) {
            Intent data = new Intent();
            resultList.add(imageFile.getAbsolutePath());
            data.putStringArrayListExtra("select_result", resultList);
            getActivity().setResult(Activity.RESULT_OK, data);
            goBack();
        }
    }

    @Override
    public void onComplete(ArrayList<String> selectedPaths) {
        // Finishes only when resultList holds at least one path; the list returned is the
        // selectedPaths argument.
        if (resultList != null && resultList.size() > 0) {
            // 返回已选择的图片数据
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", selectedPaths);
            getActivity().setResult(Activity.RESULT_OK, data);
            goBack();
        }
    }
}
