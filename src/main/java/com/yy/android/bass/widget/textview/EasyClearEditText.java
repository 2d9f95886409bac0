/*
 * Shows a configurable icon at the right edge of an EditText once its text is longer than a
 * threshold, and reports taps on that icon to a listener. A text watcher created in readAttributes
 * is registered on attach and removed on detach. On each text change the watcher calls
 * updateSmartIcon, which swaps the right compound drawable and sets smartIconShown. The
 * drawable-setting overrides clear that flag whenever the right drawable is removed, so
 * onTouchEvent treats touches as icon taps only while the icon is in place.
 */
package com.yy.android.bass.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.yy.android.bass.widget.R;

public class EasyClearEditText extends EditText {

    private int showClearTextCount = 0;//当输入字数大于该数值时，设置右侧的Drawable

    private SmartIconClickListener smartIconClickListener;

    private TextWatcher textWatcher;

    /**
     * attached keeps the watcher from being registered twice; allowInteractive enables icon taps;
     * smartIconShown tracks whether smartIcon occupies the right slot.
     */
    private boolean attached = false, allowInteractive = true, smartIconShown = false;

    private Drawable smartIcon = null;

    /**
     * Stays -1 when no tag attribute or setter call supplies a value.
     */
    private int smartIconTag = -1;

    public EasyClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public EasyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EasyClearEditText(Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * 默认的点击 "智能图标" 的监听器，点击智能图标后，清除内容
     *
     * @return 返回创建好的监听器
     */
    public static SmartIconClickListener createDefaultClickListener() {
        return new ClearTextClickListener();
    }

    /**
     * With the default threshold of 0, typing the first character shows the icon and clearing the
     * field hides it. The left, top and bottom drawables are kept.
     */
    void updateSmartIcon(int length) {// 更新文本框的智能图标
        // The flag stops the drawables from being reset on every keystroke while the icon is
        // shown; a null smartIcon means nothing is shown.
        if (length > showClearTextCount && !smartIconShown) {
            if (smartIcon != null) {
                // Set before the call so the overriding setter, which sees a non-null right
                // drawable, leaves it true.
                smartIconShown = true;
                Drawable[] drawables = getCompoundDrawables();
                // 设置右边的Compound
                if (drawables != null && drawables.length == 4) {
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], smartIcon, drawables[3]);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, smartIcon, null);
                }
            }
        } else if (length <= showClearTextCount) {
            // Hiding passes a null right drawable, which makes the overriding setter reset
            // smartIconShown.
            Drawable[] drawables = getCompoundDrawables();
            // 设置右边的Compound
            if (drawables != null && drawables.length == 4) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // In the layout editor no watcher is created and no attributes are read.
        if (!isInEditMode()) {
            textWatcher = new EditTextWatcher(this);
        }

        if (!isInEditMode()) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EasyClearEditText);
            for (int i = 0, count = ta.getIndexCount(); i < count; i++) {
                int attR = ta.getIndex(i);
                if (attR == R.styleable.EasyClearEditText_allowInteractive) {
                    allowInteractive = ta.getBoolean(R.styleable.EasyClearEditText_allowInteractive, true);
                } else if (attR == R.styleable.EasyClearEditText_tipsIcon) {
                    int id = ta.getResourceId(R.styleable.EasyClearEditText_tipsIcon, 0);
                    // A resource id of 0 means the attribute named no drawable.
                    smartIcon = id > 0 ? ta.getResources().getDrawable(id) : null;
                } else if (attR == R.styleable.EasyClearEditText_tag) {// 资源id大于0时取资源中的整数，否则直接按int读取
                    int id = ta.getResourceId(R.styleable.EasyClearEditText_tag, 0);
                    smartIconTag = id > 0 ? ta.getResources().getInteger(id) : ta.getInt(R.styleable.EasyClearEditText_tag, -1);
                }
            }
            // The TypedArray must be recycled once reading is done and must not be used
            // afterwards.
            ta.recycle();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the watcher once per attachment. It also syncs the icon with any text set
        // before attaching, since no change event fired for that text.
        if (!attached) {
            attached = true;
            addTextChangedListener(textWatcher);
            updateSmartIcon(getEditableText().length());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attached) {
            attached = false;
            removeTextChangedListener(textWatcher);
        }
    }

    @Override
    // 处理清除按钮Drawable_Right关联的事件
    public boolean onTouchEvent(MotionEvent event) {
        if (allowInteractive && smartIconShown) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Drawable[] drawables = this.getCompoundDrawables();
                if (drawables != null && drawables.length == 4) {
                    // The tap area is the icon width plus the right padding, measured from the
                    // right edge: width 300, icon 40 and padding 10 accept x from 250 up.
                    int offsetedTextWidth = drawables[2] == null ? 0 : drawables[2].getBounds().width();
                    if (event.getX() >= (getWidth() - offsetedTextWidth - getPaddingRight())
                            && (smartIconClickListener != null)) {
                        smartIconClickListener.onSmartIconClick(this);
                    }
                }
            }
        }
        // The event still reaches EditText's own handling after a tap is reported.
        return super.onTouchEvent(event);
    }

    public void setAllowInteractive(boolean allowInteractive) {
        this.allowInteractive = allowInteractive;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right,
                                                        int bottom) {
        // In this resource-id overload a right value of 0 means no drawable, so it also counts as
        // removing the icon.
        if (smartIconShown && right == 0) {
            smartIconShown = false;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom) {
        if (smartIconShown && right == null) {
            smartIconShown = false;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }


    /**
     * 当文本框内的文字多于多少时，显示清空按钮
     *
     * @param showClearTextCount 文本框的文字个数大于该值时，显示清空按钮
     */
    public void setShowClearTextCount(int showClearTextCount) {
        this.showClearTextCount = showClearTextCount;
    }

    public void setSmartIcon(int resId) {// 设置右边图片
        this.smartIcon = getResources().getDrawable(resId);
    }


    public void setSmartIcon(Drawable drawable) {// 设置右边图片
        this.smartIcon = drawable;
    }

    public void setSmartIconClickListener(
            SmartIconClickListener smartIconClickListener) {// 设置右边智能图片的点击事件
        this.smartIconClickListener = smartIconClickListener;
    }


    /**
     * 设置智能图片的Tag值
     *
     * @param smartIconTag 图片的Tag值
     */
    public void setSmartIconTag(int smartIconTag) {
        this.smartIconTag = smartIconTag;
    }


}
