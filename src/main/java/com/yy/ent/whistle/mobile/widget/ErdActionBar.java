/*
 * Custom title bar inflated from one layout. It has a left area (back text or back image), a
 * centre title with an optional subtitle or replacement content, and a right area that shows
 * either a text button or an image button. Many show and set methods toggle textAction and
 * btnAction so that only one right control is visible at a time. Taps on the left, right and added
 * action views all go through onClick to one ActionBarListener as codes 0, 1 and 2. A search view
 * can be created inside the actions group; focusSearch, setQueryString and prepareOptionsMenu
 * check that it exists before using it.
 */
package com.yy.ent.whistle.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.android.R;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.ent.whistle.mobile.ui.widget.EditViewClickListener;
import com.yy.ent.whistle.mobile.ui.widget.SearchActionBarView;
import com.yy.ent.whistle.mobile.ui.widget.SearchListener;

/**
 * 自定义actionbar，提供左、中、右区域的文字、按钮以及中间内容布局的设置
 * <p/>
 * 
 */
public class ErdActionBar extends RelativeLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView subTitleView;
    private ImageButton btnAction;
    private TextView textAction;
    private ViewGroup actions;
    private View divider;
    private RelativeLayout contentContainer;
    /**
     * Receives 0 for left, 1 for right and 2 for any other view routed to onClick. While it is
     * null, clicks are ignored.
     */
    private ActionBarListener actionListener;
    /**
     * Created only by showSearchView and null until then.
     */
    private SearchActionBarView searchView;
    private ImageView leftBtn;
    
    /**
     * Bound to the view with id text_action, which onClick treats as the left area. By contrast,
     * textAction is bound to text_action_text on the right.
     */
    private TextView leftTitle;

    /**
     * Every constructor calls initView, so all view fields are set before any public method can
     * run.
     */
    public ErdActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErdActionBar(Context context) {
        super(context);
        initView();
    }

    public ErdActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 填充布局结构，获取基本的控件id
     */
    private void initView() {
        // With this bar as root and attachToRoot true, the layout's views become children of the
        // bar, so the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.action_bar, this,
                true);
        leftTitle = (TextView) findViewById(R.id.text_action);
        textAction = (TextView) findViewById(R.id.text_action_text);
        titleView = (TextView) findViewById(R.id.text_title);
        btnAction = (ImageButton) findViewById(R.id.btn_action);
        subTitleView = (TextView) findViewById(R.id.text_sub_title);
        actions = (ViewGroup) findViewById(R.id.actions);
        leftBtn = (ImageView) findViewById(R.id.back);
        contentContainer = (RelativeLayout) findViewById(R.id.action_bar_content);
        divider = findViewById(R.id.top_nav_divider);
        // Only these four views get this bar as click listener here. Views added later by
        // addActionView and addBackButton are attached in those methods.
        leftBtn.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
        textAction.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        // Selected state is set once here and this class never clears it.
        titleView.setSelected(true);
        btnAction.setSelected(true);
    }

    /**
     * 给左侧标题设置返回图标
     */
    private void setLeftIcon() {
        // Puts the back drawable at the start of the left text, with no top, end or bottom
        // drawable. Most title methods call this so the back arrow appears beside their text.
        leftTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.top_nav_back_bg, 0,
                0, 0);
    }

    public final void showRightImage() {
        // Shows the fixed edit image on the right and hides the text action, so the two right
        // controls are never visible together.
        textAction.setVisibility(View.GONE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setImageResource(R.drawable.list_item_edit_bg);
    }

    public void setRightText(int res) {
        // Takes a string resource id, while the overload below takes literal text. Both leave only
        // the text control visible on the right.
        textAction.setText(res);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }
    
    public void setRightText(String textStr) {
        textAction.setText(textStr);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 在中央放置文字
     * 
     * @param id
     *            文字的资源id
     */
    public final void showTitle(int id) {
        // The left gets the back icon, the centre gets the resource text, and the right area is
        // hidden completely.
        setLeftIcon();
        titleView.setText(id);
        textAction.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 在中间和右边放置文字
     * 
     * @param idTitle
     * @param idRigth
     */
    public final void showTitleAndRight(int idTitle, int idRigth) {
        setLeftIcon();
        titleView.setText(idTitle);
        textAction.setText(idRigth);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 让搜索栏获得焦点并弹出软键盘
     * 
     * @param activity
     */
    public final void focusSearch(Activity activity) {
        // Does nothing until showSearchView has created the search view. Focus is requested before
        // the soft keyboard is asked for.
        if (searchView != null) {
            searchView.requestFocus();
            InputMethodUtils.showSoftInput(activity, searchView, 100L);
        }
    }

    /**
     * 向动作区域添加一个视图
     * 
     * @param view
     */
    public final void addActionView(View view) {
        ViewGroup container = actions;
        // These are the RelativeLayout params this class inherits, so the LEFT_OF rule only takes
        // effect when the actions container lays out as a RelativeLayout.
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.btn_action);
        view.setLayoutParams(layoutParams);
        // Clicks on added views reach onClick. Unless a view carries one of the four known ids, it
        // reports code 2.
        view.setOnClickListener(this);
        container.addView(view);
    }

    /**
     * 设置中间的布局结构和尺寸
     * 
     * @param view
     * @param params
     */
    public final void addContentView(View view, android.widget.RelativeLayout.LayoutParams params) {
        // A null view leaves the bar unchanged. Otherwise the title and subtitle are hidden so the
        // content takes their place, and null params fall back to addView's default params.
        if (view != null) {
            titleView.setVisibility(View.GONE);
            subTitleView.setVisibility(View.GONE);
            if (params != null) {
                contentContainer.addView(view, params);
            } else {
                contentContainer.addView(view);
            }
        }
    }

    /**
     * 显示搜索栏
     * 
     * @param searchListener
     */
    public final void showSearchView(SearchListener searchListener) {
        setLeftIcon();
        textAction.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        // Each call builds a new search view and adds it to actions. If called twice, both views
        // stay in the container and the field points to the second.
        searchView = new SearchActionBarView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is added first and given MATCH_PARENT params afterwards; setLayoutParams
        // replaces the params that addView generated.
        actions.addView(searchView);
        searchView.setLayoutParams(layoutParams);
        searchView.setSearchListener(searchListener);
    }

    public final void setActionListener(ActionBarListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 显示标题文本
     * 
     * @param text
     */
    public final void showTitleText(String text) {
        setLeftIcon();
        titleView.setText(text);
        textAction.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 设置中间标题和右边的显示文字
     * 
     * @param leftTitle
     * @param rightText
     */
    public final void showTitleAndRightText(String leftTitle, String rightText) {
        setLeftIcon();
        titleView.setText(leftTitle);
        textAction.setText(rightText);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 自由设定左中右的对应展示文字
     * 
     * @param left
     * @param centre
     * @param right
     */
    public final void showAllTexts(String left, String centre, String right) {
        // Unlike the other title methods, this one does not call setLeftIcon. The left shows only
        // the given text, plus any drawable already set on it.
        leftTitle.setText(left);
        titleView.setText(centre);
        textAction.setText(right);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 显示副标题，根据标志决定是否显示右边的图片
     * 
     * @param showRight
     */
    public final void showSubTitle(boolean showRight) {
        setLeftIcon();
        // The subtitle is made visible but its text is not changed here; setPrimaryAndSutTitle
        // sets it.
        if (showRight) {
            showRightImage();
        }
        subTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * 在动作区域添加取消按钮
     */
    public final void addBackButton() {
        ViewGroup container = actions;
        // The button is inflated with a null parent, so any layout params on the XML root are
        // dropped and the ones built below are used instead.
        ImageButton imageButton = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.back_button_view, null);
        imageButton.setImageResource(R.drawable.comtitlebar_cancel_btn);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.btn_action);
        imageButton.setLayoutParams(layoutParams);
        imageButton.setOnClickListener(this);
        container.addView(imageButton);
    }

    /**
     * 在左边显示返回文字，中央显示标题，右边显示取消文字
     * 
     * @param id
     */
    public final void showTitleWithRightAction(int id) {
        // The left shows the back string instead of the back icon. The right shows the cancel
        // string, and tapping it reports code 1.
        leftTitle.setText(R.string.back);
        titleView.setText(id);
        textAction.setText(R.string.cancel);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * 设置中间标题和右边的文字
     * 
     * @param title
     * @param rightCode
     */
    public final void showTitleAndRightLabel(String title, String rightCode) {
        setLeftIcon();
        titleView.setText(title);
        textAction.setText(rightCode);
        textAction.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
    }

    public final void setCenterTitleVisible(boolean visible) {
        if (visible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Transparent mode shows the bar without background or bottom line, over the content under
     * it; otherwise the bar has its normal background and line.
     */
    public final void setTransparentMode(boolean transparent) {
        if (transparent) {
            setBackgroundColor(android.graphics.Color.TRANSPARENT);
            divider.setVisibility(View.GONE);
        } else {
            setBackgroundResource(R.color.titlebar_bg_color);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 能够隐藏底边的线条
     */
    public final void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    /**
     * 右边只显示图片
     * 
     * @param res
     */
    public final void setRightImage(int res) {
        // Takes any image resource; showRightImage is the case fixed to the edit icon.
        textAction.setVisibility(View.GONE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setImageResource(res);
    }

    /**
     * 设定右边的文字和图片按钮是否可用
     * 
     * @param enabled
     */
    public final void setRightEnabled(boolean enabled) {
        textAction.setEnabled(enabled);
        btnAction.setEnabled(enabled);
    }

    /**
     * 只支持右边设置文字
     * 
     * @param id
     */
    public final void setRightTextOnly(int id) {
        textAction.setText(id);
        btnAction.setVisibility(View.GONE);
        textAction.setVisibility(View.VISIBLE);
    }

    /**
     * Reads only the image button. After setRightEnabled both controls match, but a direct change
     * to the text control is not reflected here.
     */
    public final boolean isRightEnabled() {
        return btnAction.isEnabled();
    }

    @Override
    public void onClick(View v) {
        // text_action (the left title) and back (the image) mean left, code 0. text_action_text
        // and btn_action are the right controls, code 1. Any other view, such as those from
        // addActionView or addBackButton, gives 2.
        if (actionListener != null) {
            // 0: 左边, 1: 右边, 2: 其他
            if (v.getId() == R.id.text_action || v.getId() == R.id.back) {
                actionListener.onActionClick(0);
                
            } else if (v.getId() == R.id.text_action_text || v.getId() == R.id.btn_action) {
                actionListener.onActionClick(1);
            } else {
                actionListener.onActionClick(2);
            }
        }
    }

    /**
     * 中央标题设置文字资源id
     * 
     * @param id
     */
    public void setCenterTitle(int id) {
        titleView.setText(id);
    }
    
    /**
     * 中央标题设置文字
     * 
     * @param title
     */
    public void setCenterTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置搜索栏输入框的点击监听
     * 
     * @param clickListener
     */
    public void setEditViewClickListener(EditViewClickListener clickListener) {
        // Acts on the view created by showSearchView, which must have been called first.
        searchView.setEditViewClickListener(clickListener);
    }

    /**
     * 设置返回箭头
     * 
     * @param ba
     */
    public void setLeftBackImg(int ba) {
        // Swaps the left text for the image view. A tap on either one reports code 0.
        leftTitle.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(ba);
    }

    /**
     * 设置两种标题
     * 
     * @param title
     * @param subTitle
     */
    public void setPrimaryAndSutTitle(String title, String subTitle) {
        titleView.setText(title);
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Readies the bar for the options menu that drops from it: the search field gives up the
     * focus and the soft keyboard.
     */
    public void prepareOptionsMenu() {
        if (searchView != null) {
            searchView.clearFocus();
        }
        // The keyboard is hidden even when no search view exists.
        InputMethodUtils.hideSoftInput(getContext(), this);
    }

    public void setQueryString(String query) {
        if (searchView != null) {
            // Ignored until showSearchView has run.
            searchView.setQueryString(query);
        }
    }
}
