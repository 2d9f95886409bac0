package com.yy.ent.whistle.mobile.ui.webview;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.yy.android.bass.loader.FilterDataLoaderCallbackAdapter;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.ui.webview.config.WebUrlConfig;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * An in-app web page (AppNavigator.openWebPage): a WebViewFragment, with the JS bridge, under an
 * action bar that shows the given title (or else the page's), back, share, and the comment count of
 * a page whose URL configures comments. Extras: "yyweburl", "yywebtitle", "webviewFeature" (the
 * WebView's feature flags) and "WEBVIEW_SHARE_TITLE" (a string resource for the share title, or 0).
 */
public class JsSupportWebAcitivity extends BaseActivity {

    private static final int LOADER_ID_COMMENT_COUNT = 1;

    /**
     * The title shown: the configured one, or else the page's (TitleListener).
     */
    String title;

    ErdActionBar customActionBar;

    /**
     * The comment count, shown only for pages whose URL configures comments.
     */
    TextView commentText;

    private String url;

    private String configTitle;

    private int shareTitle;

    private WebUrlConfig urlConfig;

    private WebViewFragment webFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onOverrideCreate(savedInstanceState);
        setOverrideContentView(R.layout.activity_js_web);
        url = getIntent().getStringExtra("yyweburl");
        shareTitle = getIntent().getIntExtra("WEBVIEW_SHARE_TITLE", 0);
        urlConfig = WebUrlConfig.getConfig(url);
        String givenTitle = getIntent().getStringExtra("yywebtitle");
        configTitle = TextUtils.isEmpty(givenTitle) ? urlConfig.getTitle() : givenTitle;
        title = configTitle;

        customActionBar = (ErdActionBar) findViewById(R.id.web_action_bar);
        customActionBar.showTitleText(title);
        if (urlConfig.isShare()) {
            customActionBar.setRightImage(R.drawable.icon_share);
        }
        if (urlConfig.getComment() != null) {
            commentText = new TextView(this);
            commentText.setGravity(Gravity.CENTER_VERTICAL);
            commentText.setTextColor(getResources().getColor(R.color.white));
            commentText.setText(String.format(getString(R.string.subject_comment_num), 0));
            customActionBar.addActionView(commentText);
            LoaderManager loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(LOADER_ID_COMMENT_COUNT, null, new FilterDataLoaderCallbackAdapter<>(
                    new CommentCountCallback(this, urlConfig.getComment().getTargetId()), loaderManager));
        }
        customActionBar.setActionListener(new ShareMenuListener(this));

        FragmentManager fm = getSupportFragmentManager();
        webFragment = (WebViewFragment) fm.findFragmentByTag(WebViewFragment.class.getName());
        if (webFragment == null) {
            Bundle args = new Bundle();
            args.putString("load_url", url);
            args.putInt("webview_feature", getIntent().getIntExtra("webviewFeature", 17));
            webFragment = WebViewFragment.newInstance(args);
            fm.beginTransaction().add(getContainerResId(), webFragment, WebViewFragment.class.getName()).commit();
        }
        webFragment.setAppearanceCallback(new TitleListener(this));
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.canGoBack()) {
            webFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title given by the caller or the page's URL config; null when neither gives one.
     */
    public String getConfigTitle() {
        return configTitle;
    }

    /**
     * Shares the page: its link, under the share title given by the caller or else the page's
     * title.
     */
    final void onShare() {
        String shareText = shareTitle != 0 ? getString(shareTitle) : title;
        UMengShareModel model = new UMengShareModel();
        model.setType(UMengShareModel.TYPE_SUBJECT_SHARE);
        model.setTitle(shareText);
        model.setContent(title);
        model.setTargetUrl(url);
        AppNavigator.openShare(this, model, "Project", "");
    }

    /**
     * The comments of the page (its URL config's target).
     */
    final void toCommentList() {
        if (urlConfig.getComment() != null) {
            AppNavigator.openSubjectComment(this, urlConfig.getComment().getTargetId(), title);
        }
    }
}
