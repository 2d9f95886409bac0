/*
 * Shows a two-option gender picker whose male and female views carry tags 0 and 1 and are always
 * toggled as a pair. The starting choice is read from the "gender" int in the fragment arguments,
 * so arguments must be set before the view is created. A click marks the tapped option and
 * dismisses the dialog, but only when the listener field is non-null.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

/**
 * 选择性别
 */
public class ChooseGenderDialog extends FixDialogFragment implements View.OnClickListener {
	
	/**
	 * 0 means male; onCreateView treats any other value as female.
	 */
	private int gender = 0;
	
	private TextView titleView;
	private View maleView, femaleView;
	
	GenderChangeListener listener;
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 去掉dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 背景
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_choose_gender_dialog, container, false);
		
		maleView = pickerView.findViewById(R.id.male);
		// Tags are boxed Integers; onClick turns them back into numbers through toString and
		// parseInt.
		maleView.setTag(0);
		maleView.setOnClickListener(this);
		femaleView = pickerView.findViewById(R.id.female);
		femaleView.setTag(1);
		femaleView.setOnClickListener(this);
		
		// getArguments() must be non-null here; a Bundle without the "gender" key yields 0, which
		// selects male.
		gender = getArguments().getInt("gender");
		if (gender == 0) {
			maleView.setSelected(true);
			femaleView.setSelected(false);
		} else {
			maleView.setSelected(false);
			femaleView.setSelected(true);
		}
		
		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		titleView.setText(getResources().getString(R.string.dialog_title_choose));
		
		return pickerView;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a click changes nothing and the dialog stays open.
		if(listener!=null){
			// Tag 0 is the male view and tag 1 the female view, matching the tags set in
			// onCreateView.
			if(Integer.parseInt(v.getTag().toString())==0){
				maleView.setSelected(true);
				femaleView.setSelected(false);
				ChooseGenderDialog.this.dismiss();
			}else if(Integer.parseInt(v.getTag().toString())==1){
				maleView.setSelected(false);
				femaleView.setSelected(true);
				ChooseGenderDialog.this.dismiss();
			}
		}
	}
}
