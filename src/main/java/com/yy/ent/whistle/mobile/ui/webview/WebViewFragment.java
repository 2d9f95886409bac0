/*
 * Hosts a WebView page that talks to native code through a script bridge. onCreate keeps the
 * arguments Bundle, and findViews takes the WebView, progress view and comment bar from the
 * layout. onActivityCreated then applies the feature flags, installs the page and chrome clients
 * with three script modules, loads the URL, and builds the comment bar and playing bar from that
 * URL's WebUrlConfig. mCurrentUrl holds the last page URL: it is saved with the instance state,
 * preferred over the argument URL on recreation, and reloaded by onReloadData. Events and method
 * calls are pushed into the page as escaped javascript: URLs, while pause, resume and destroy are
 * forwarded to the WebView and the play bar.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.bass.commentsdk.ui.comment.CommentBarBinder;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.QuickCommentBar;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.framework.util.Version;
import com.yy.android.yymusic.framework.util.VersionUtil;
import com.yy.android.bass.core.CoreManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.webview.bridge.UiBridge;
import com.yy.ent.whistle.mobile.ui.webview.config.WebUrlConfig;
import com.yy.ent.whistle.mobile.ui.webview.device.DeviceJsModule;
import com.yy.ent.whistle.mobile.ui.webview.global.EventNotifyCallback;
import com.yy.ent.whistle.mobile.ui.webview.global.WebEventListener;
import com.yy.ent.whistle.mobile.ui.webview.jsapi.DataModule;
import com.yy.ent.whistle.mobile.ui.widget.PlayingBar;
import com.yy.ent.whistle.mobile.utils.AssetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用webview动态加载页面.
 */
public class WebViewFragment extends BaseFragment implements WebEventListener {

    /**
     * Id under which onInitLoader starts the event-notify loader.
     */
    private static final int LOADER_ID_NOTIFY = 0;

    /**
     * Saved-state key for mCurrentUrl; LOAD_URL, WEBVIEW_FEATURE and IS_TRAN below are argument
     * keys read from mBundle.
     */
    private static final String CURRENT_URL = "current_url";

    private static final String LOAD_URL = "load_url";

    private static final String WEBVIEW_FEATURE = "webview_feature";

    private static final String IS_TRAN = "is_tran";
    private PageWebViewClient webViewClient;
    private JsBridgeChromeClient webChromeClient;
    private PlayingBar mPlayingBar;
    private QuickCommentBar quickCommentBar;

    /**
     * Starts with the default flags; findViews replaces them with the WEBVIEW_FEATURE argument
     * when it is present.
     */
    private WebViewFeatureFlags mWebViewFeature = new WebViewFeatureFlags();

    private WebView mWebView;
    private View progressView;

    /**
     * Set in onCreate and never null after that, because missing arguments are replaced by an
     * empty Bundle.
     */
    private Bundle mBundle;
    /**
     * Given to each CommentBarBinder as its CommentIdProvider.
     */
    private CommentIdProvider tokenCall = new FragmentTicketProvider(this);

    /**
     * comment lib controller for controlling comments
     */
    CommentBarBinder mCommentController;

    /**
     * Read by CommentResultCallback; initWebConfig recomputes it with a default fallback.
     */
    WebUrlConfig urlConfig;

    /**
     * Main-thread handler that posts and cancels hideProgressTask.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    String mCurrentUrl;

    /**
     * A single instance, so removeCallbacks can cancel a hide posted by an earlier
     * showProgressDialog call.
     */
    private Runnable hideProgressTask = new HideProgressTask(this);

    /**
     * Kept so doWebViewSetting can hand it to a chrome client created after setAppearanceCallback
     * ran.
     */
    private TitleChangeListener appearanceCallback;

    /**
     * Read once, when the class loads, from the app's assets as UTF-8, so BasicConfig's app
     * context must already be set by then.
     */
    static String JSBridgeScript = AssetUtils.readText(BasicConfig.INSTANCE.getAppContext().getAssets(),
        "musicApiBridge.js", "UTF-8");

    /**
     * Bits in use: 1 enables JavaScript, 8 clears the cache, 16 picks the cache mode in
     * setCacheMode, 32 clears form data and 64 clears history. The clearing steps repeat on every
     * call while their bits are set.
     */
    private void applyWebViewFeature() {
        WebView webView = mWebView;
        if (webView == null) {
            Logger2.warn(this, "warnning: fail apply webview feature, target webview is null.");
            return;
        }
        if (mWebViewFeature.hasFlag(1)) {
            Logger2.debug(this, "applyWebViewFeature: support js true");
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            Logger2.debug(this, "applyWebViewFeature: support false");
            webView.getSettings().setJavaScriptEnabled(false);
        }
        if (mWebViewFeature.hasFlag(8)) {
            Logger2.debug(this, "applyWebViewFeature: clear cache");
            webView.clearCache(true);
        }
        setCacheMode();

        if (mWebViewFeature.hasFlag(32)) {
            Logger2.debug(this, "applyWebViewFeature: clear from data");
            webView.clearFormData();
        }
        if (mWebViewFeature.hasFlag(64)) {
            Logger2.debug(this, "applyWebViewFeature: clear history");
            webView.clearHistory();
        }
    }

    /**
     * 与playBar有关
     */
    private void createPlayBar() {
        mPlayingBar = new PlayingBar(getActivity());
    }

    private void destoryPlayBar() {
        if (mPlayingBar != null) {
            mPlayingBar.resumeRotation();
        }
    }

    /**
     * Needs mWebView from findViews. The page client is created once and reused on later calls;
     * the chrome client is rebuilt for the current WebView. Both are set on the current WebView.
     */
    private void doWebViewSetting() {
        if (webViewClient == null) {
            webViewClient = new PageWebViewClient(this);
        }
        mWebView.setWebViewClient(webViewClient);
        // A fresh chrome client is built on each call, so the title listener and the three modules
        // are attached to it again.
        webChromeClient = new JsBridgeChromeClient(mWebView);
        mWebView.setWebChromeClient(webChromeClient);
        webChromeClient.setTitleListener(appearanceCallback);
        webChromeClient.registerModule(new DeviceJsModule());
        webChromeClient.registerModule(new UiBridge(this));
        webChromeClient.registerModule(new DataModule());

        String userAgent = mWebView.getSettings().getUserAgentString();
        Version version = VersionUtil.getVersion(BasicConfig.INSTANCE.getAppContext());
        // Appends an app tag to the stock user agent. For version 2.3.1 it adds "
        // music(appid/fenbenor-android appVersion/2.3.1 apiVersion/4)".
        userAgent += String.format(" music(appid/%s appVersion/%s apiVersion/%d)",
            "fenbenor-android",
            String.format("%d.%d.%d", version.major, version.minor, version.patch),
            4);

        mWebView.getSettings().setUserAgentString(userAgent);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setBlockNetworkImage(true);

        // This static switch turns on remote content debugging for every WebView in the process;
        // it is used only in debuggable builds on API 19 and up.
        if (BasicConfig.INSTANCE.isDebuggable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Maps a comment app id to the statistics "from" tag: "4000" gives subject, while "3000" and
     * any other value give topic. A null appId throws NullPointerException from the String switch.
     */
    private String getFromAppId(String appId) {
        String fromTag = "topic";
        switch (appId) {
            case "4000":
                fromTag = "subject";
                break;
            case "3000":
            default:
                break;
        }
        return fromTag;
    }

    final void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the first load in onActivityCreated and needs quickCommentBar from findViews and
     * the fragment's root view.
     */
    private void initWebConfig() {
        urlConfig = WebUrlConfig.getConfig(mCurrentUrl);
        if (urlConfig == null) { //Fallback
            urlConfig = WebUrlConfig.getDefault();
        }

        if (urlConfig.getComment() != null) {
            mCommentController = new CommentBarBinder(getActivity(), getLoaderManager(),
                urlConfig.getComment().getTargetId(),
                urlConfig.getComment().getAppId(),
                tokenCall, new CommentResultCallback(this));
            mCommentController.bindCommentBar(quickCommentBar);
            quickCommentBar.setVisibility(View.VISIBLE);
        } else {
            quickCommentBar.setVisibility(View.GONE);
        }

        //准备浮窗条
        if (urlConfig.isPlayingBar()) {
            createPlayBar();
            // The alignment rules take effect only if the root view is a RelativeLayout; the
            // margins are in pixels, 20 on the right and 200 at the bottom.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp.setMargins(0, 0, 20, 200);
            ((ViewGroup) getView()).addView(mPlayingBar, lp);
        }

    }

    /**
     * The URL is recorded before loading, so setUrl's comparison and onSaveInstanceState see it at
     * once.
     */
    private void loadUrl(String url) {
        Logger2.debug(this, "loadUrl, url = " + url);
        mCurrentUrl = url;
        mWebView.loadUrl(url);
    }

    /**
     * The caller's Bundle becomes the arguments, so it can carry LOAD_URL, IS_TRAN and
     * WEBVIEW_FEATURE; the urlConfig set here is replaced in initWebConfig.
     */
    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment ret = new WebViewFragment();
        ret.setArguments(bundle);
        ret.urlConfig = WebUrlConfig.getDefault();
        return ret;
    }

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    /**
     * 是否透明加载webview
     *
     * @param isTran
     */
    public static WebViewFragment newInstance(String url, boolean isTran) {
        WebViewFragment ret = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(LOAD_URL, url);
        args.putBoolean(IS_TRAN, isTran);
        ret.setArguments(args);
        // May be null for a URL with no config; initWebConfig later recomputes it with a default
        // fallback.
        ret.urlConfig = WebUrlConfig.getConfig(url);
        return ret;
    }

    private void registerPlayBar() {
        if (mPlayingBar != null) {
            mPlayingBar.register();
        }
    }

    /**
     * With appId "4000" and targetId "t1" this reports event Comment/Add, with from=subject and
     * targetId=t1, under the current user's uid.
     */
    final void reportStatistic(String targetId, String appId) {
        Map<String, String> map = new HashMap<String, String>(2);
        String fromTag = getFromAppId(appId);
        map.put("from", fromTag);
        map.put("targetId", targetId);
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
            UserManager.getInstance().getUid(), "Comment", "Add",
            map);
    }

    /**
     * The offline check runs last, so it overrides either mode: with no network the WebView reads
     * only from cache, whatever bit 16 says.
     */
    private void setCacheMode() {
        if (mWebViewFeature.hasFlag(16)) {
            mWebView.getSettings().setCacheMode(
                WebSettings.LOAD_DEFAULT);
        } else {
            Logger2.debug(this, "applyWebViewFeature: disable cache");
            mWebView.getSettings().setCacheMode(
                WebSettings.LOAD_NO_CACHE);
        }
        //网络不可用
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            mWebView.getSettings().setCacheMode(
                WebSettings.LOAD_CACHE_ONLY);
        }
    }

    final void showProgressDialog() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any hide still pending from an earlier call is cancelled first. A duration of zero or more
     * milliseconds then schedules an automatic hide, while a negative one keeps the view up until
     * hideProgress.
     */
    private void showProgressDialog(String message, boolean isDialog, int duration) {
        if (progressView != null) {
            mHandler.removeCallbacks(hideProgressTask);
            TextView label = (TextView) progressView.findViewById(R.id.label);
            label.setText(message);
            progressView.setOnClickListener(new ProgressHideClickListener(this, isDialog));
            if (duration >= 0) {
                mHandler.postDelayed(hideProgressTask, duration);
            }
        }
        showProgressDialog();
    }

    private void unRegisterPlayBar() {
        if (mPlayingBar != null) {
            mPlayingBar.unregister();
        }
    }

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    /**
     * Needs mBundle from onCreate. Any earlier WebView is destroyed before the new one is taken
     * from the layout, so a recreated view does not leave the old instance alive.
     */
    @Override
    protected void findViews(View view) {
        super.initView();
        if (mWebView != null) {
            mWebView.destroy();
        }

        mWebView = (WebView) view.findViewById(R.id.webview_large);
        if (mBundle.getBoolean(IS_TRAN)) {
            // Color 0 is fully transparent; the background drawable's alpha is also zeroed when a
            // drawable exists.
            mWebView.setBackgroundColor(0);
            if (mWebView.getBackground() != null) {
                mWebView.getBackground().setAlpha(0);
            }
        }
        this.progressView = view.findViewById(R.id.web_progress);
        // This replaces any flags set earlier through setWebViewFeature.
        if (mBundle.containsKey(WEBVIEW_FEATURE)) {
            this.mWebViewFeature.setFlags(mBundle.getInt(WEBVIEW_FEATURE));
        }
        quickCommentBar = (QuickCommentBar) view.findViewById(R.id.web_quick_comment);
    }

    /**
     * Needs webChromeClient, so it may be called only after doWebViewSetting has run in
     * onActivityCreated.
     */
    public TitleChangeListener getAppearanceCallback() {
        return webChromeClient.getTitleListener();
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void goBack() {
        if (canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Pushes the event into the page as a javascript: URL. It is loaded directly, so mCurrentUrl
     * keeps the page URL.
     */
    @Override
    public void notifyWebEvent(String eventId, JsEventDataResult data) {
        // Does nothing before doWebViewSetting has run, and does nothing for null data.
        if (webChromeClient == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (mWebView != null) {
            mWebView.loadUrl("javascript:" + "ed.event.onEventNotify('" + escapeJsString(JsonUtils.toJson(data)) + "')");
        }
    }

    /**
     * Escapes a value so it can sit inside a single-quoted JavaScript string literal within a
     * javascript: URL; null comes back as null. For example, it's "a%b" becomes it\'s \"a\x25b\".
     */
    static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // Written as a hex escape so the javascript: URL carries no raw percent sign that
                // could be read as percent-encoding.
                case '%': sb.append("\\x25"); break;
                // Left raw, these two line terminators would end a JavaScript string literal.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        // A saved URL wins over the argument, so recreation returns to the last loaded page rather
        // than the first.
        if (savedInstanceState != null) {
            mCurrentUrl = savedInstanceState.getString(CURRENT_URL);
        } else {
            mCurrentUrl = mBundle.getString(LOAD_URL);
        }

        // The flags and clients are set before the first load, and initWebConfig runs after it.
        applyWebViewFeature();
        doWebViewSetting();
        // force is required: mCurrentUrl already equals this URL, so the equality check in setUrl
        // would otherwise skip the load.
        setUrl(mCurrentUrl, true);
        initWebConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        if (mBundle == null) {
            mBundle = new Bundle();
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the WebView after destroy makes later setUrl, canGoBack, notifyWebEvent and
        // applyWebViewFeature calls do nothing.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        destoryPlayBar();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_web;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // The callback gets the activity, and this fragment as its WebEventListener.
        initLoader(LOADER_ID_NOTIFY, null,
            new EventNotifyCallback(this.getActivity(), this));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        // WebView.onPause and onResume exist only from API 11, hence the version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
        super.onPause();
        // The play bar is unregistered while paused and registered again in onResume; both steps
        // are skipped when no bar was created.
        unRegisterPlayBar();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // force reloads the page even though the URL has not changed.
        showLoading();
        //reload the last url
        setUrl(mCurrentUrl, true);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
        super.onResume();
        registerPlayBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated.
        outState.putString(CURRENT_URL, mCurrentUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * If no chrome client exists yet, doWebViewSetting applies the stored listener when it creates
     * one.
     */
    public void setAppearanceCallback(TitleChangeListener appearanceCallback) {
        this.appearanceCallback = appearanceCallback;
        if (webChromeClient != null) {
            webChromeClient.setTitleListener(appearanceCallback);
        }
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * With no WebView this is a no-op, and an empty URL shows a toast and loads nothing. Otherwise
     * the URL loads when forced or when it differs: with mCurrentUrl "a", setUrl("a") does
     * nothing, while setUrl("a", true) reloads.
     */
    public void setUrl(String url, boolean force) {
        if (mWebView == null) {
            return;
        }
        if (StringUtils2.isEmpty(url)) {
            Toast.makeText(this.getActivity(), getString(R.string.web_url_tips_1), Toast.LENGTH_LONG).show();
            Logger2.debug(this, "setUrl, url is null");
        } else {
            if (force || !url.equals(mCurrentUrl)) {
                loadUrl(url);
            }
        }
    }

    /**
     * Without a WebView the flags are only stored and are applied in onActivityCreated, unless
     * findViews first replaces them from WEBVIEW_FEATURE.
     */
    public void setWebViewFeature(int flag) {
        this.mWebViewFeature.setFlags(flag);
        this.applyWebViewFeature();
    }
}
