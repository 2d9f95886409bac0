/*
 * Preview pager with a per-photo checkbox in the action bar: the inherited map records each
 * photo's checked state, the complete button is enabled only while some value is true, and tapping
 * it returns the checked paths under "paths" with RESULT_OK. onCreate builds the pager, button and
 * checkbox before init binds the photos, and onPageChanged reads the checkbox.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.Map;

/**
 * 预览图片
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private Button mComplete;

    private CheckBox checkBox;

    private void setupActionBar() {
        supportInvalidateOptionsMenu();
        ErdActionBar actionBar = getErdActionBar();
        View actionView = LayoutInflater.from(this).inflate(R.layout.common_action, null);
        checkBox = (CheckBox) actionView.findViewById(R.id.cb_select);
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(this);
        actionBar.addActionView(actionView);
    }

    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("photos")) {
            photos = savedInstanceState.getStringArrayList("photos");
            current = savedInstanceState.getInt("position", 0);
            bindData();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Records the current photo's state, then rescans every value; e.g. unchecking the only
        // checked photo leaves no true value and disables the complete button.
        map.put(photos.get(current), isChecked);
        if (map.values().contains(true)) {
            mComplete.setEnabled(true);
        } else {
            mComplete.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The order of the returned paths follows the map's iteration order, not the pager order.
        ArrayList<String> result = new ArrayList<String>();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                result.add(entry.getKey());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("paths", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        initViewPager();
        (mComplete = (Button) findViewById(R.id.complete)).setOnClickListener(this);
        setupActionBar();
        init(getIntent().getExtras());
        overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(this);
        actionBar.showTitleText("预览");
        actionBar.setActionListener(new FinishDialogListener(this));
        return actionBar;
    }

    @Override
    protected void onPageChanged() {
        super.onPageChanged();
        String photo = photos.get(current);
        // map.get returns a Boolean that is unboxed here, so each photo needs an entry in the map
        // before its page is shown.
        checkBox.setChecked(map.get(photo));
    }
}
