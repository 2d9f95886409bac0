package com.yy.android.bass.widget.textview;

/**
 * 点击类似于清理按钮事件的监听器
 */
public interface SmartIconClickListener {

    /**
     * 点击了类似于清理按钮后会触发该函数
     *
     * @param editText 所在的输入框
     */
    public void onSmartIconClick(EasyClearEditText editText);

}
