/*
 * Transparent dialog offering two choices, each an icon with a title taken from the first two
 * entries of a DialogItem list, plus a close button and an optional underlined footer link. Every
 * click dismisses the dialog first. It then passes the clicked icon's item to the
 * OnMenuClickListener, or reports a footer click to the OnExtraClickListener. show() plays the
 * content animation and a separate entry animation for each icon, and onDismiss starts the dismiss
 * animation on the same content view.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;

import java.util.List;

/**
 * 两个选择Dialog
 */
public final class DoubleChoiceDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Only indices 0 and 1 are read; they fill the left and right choices respectively.
     */
    private List<DialogItem> items;

    private OnMenuClickListener menuClickListener;

    private OnExtraClickListener extraClickListener;

    private ImageView leftIcon;
    private ImageView rightIcon;

    private TextView leftTitle;
    private TextView rightTitle;

    private View closeButton;
    private TextView extraLink;

    private View contentView;

    private Animation showAnimation;
    private Animation dismissAnimation;

    private Animation leftIconAnimation;
    private Animation rightIconAnimation;

    /**
     * The layout must contain every id looked up here. Both listeners may be null, because onClick
     * checks them before use.
     */
    public DoubleChoiceDialog(Context context, List<DialogItem> items, OnMenuClickListener menuClickListener, boolean showExtraLink, OnExtraClickListener extraClickListener) {
        super(context, R.style.TransparentDialog);
        this.extraClickListener = extraClickListener;
        this.items = items;
        this.menuClickListener = menuClickListener;
        setContentView(R.layout.layout_double_choice_dialog);

        contentView = findViewById(R.id.contentView);

        leftIcon = (ImageView) findViewById(R.id.leftMenuIcon);
        rightIcon = (ImageView) findViewById(R.id.rightMenuIcon);

        leftTitle = (TextView) findViewById(R.id.leftMenuTitle);
        rightTitle = (TextView) findViewById(R.id.rightMenuTitle);

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        // When the link is not wanted, extraLink stays null and the whole footer layout is hidden,
        // so a footer click never reaches onClick.
        if (showExtraLink) {
            extraLink = (TextView) findViewById(R.id.footer);
            extraLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            extraLink.setOnClickListener(this);
        } else {
            findViewById(R.id.layoutFooter).setVisibility(View.GONE);
        }

        // With a null list or fewer than two items, the icons keep their layout defaults and get
        // no click listener. That is what keeps items.get in onClick from running on a short list.
        if (this.items != null && this.items.size() >= 2) {
            leftIcon.setImageResource(this.items.get(0).getIconResId());
            leftTitle.setText(this.items.get(0).getTitle());
            rightIcon.setImageResource(this.items.get(1).getIconResId());
            rightTitle.setText(this.items.get(1).getTitle());
            leftIcon.setOnClickListener(this);
            rightIcon.setOnClickListener(this);
        }

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_show_animation);
        dismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_dismiss_animation);

        leftIconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.double_choice_menu_item_show_animation_left);
        rightIconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.double_choice_menu_item_show_animation_right);

        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);

        // The translucent status and navigation flags exist from API 19 (KitKat), hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status and navigation bars
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onClick(View v) {
        // dismiss() is called before any listener runs, so a callback that opens another dialog
        // does so after this one has been dismissed.
        dismiss();
        switch (v.getId()) {
            case R.id.leftMenuIcon: {
                if (menuClickListener != null) {
                    menuClickListener.onMenuClick(items.get(0));
                }
                break;
            }
            case R.id.rightMenuIcon: {
                if (menuClickListener != null) {
                    menuClickListener.onMenuClick(items.get(1));
                }
                break;
            }
            case R.id.footer: {
                if (extraClickListener != null) {
                    extraClickListener.onExtraClick();
                }
                break;
            }
            // The close button needs nothing beyond the dismiss above.
            case R.id.close: {
                return;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        contentView.startAnimation(dismissAnimation);
    }

    @Override
    public void show() {
        // The animations are started only after super.show(), and the two icon animations run
        // alongside the content animation.
        super.show();
        contentView.startAnimation(showAnimation);
        leftIcon.startAnimation(leftIconAnimation);
        rightIcon.startAnimation(rightIconAnimation);
    }
}
