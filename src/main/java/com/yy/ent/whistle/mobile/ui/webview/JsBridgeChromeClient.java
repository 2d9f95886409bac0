/*
 * Lets pages from the app's own site call native code through prompt(). onJsPrompt reads a JSON
 * message naming a module, method and callback id, finds the module in the registry and confirms
 * the prompt with the module's immediate reply. Handlers that finish later answer through a
 * CallbackResponder, whose callJs posts an InvokeJsTask to the main thread. Title changes go to
 * the optional TitleChangeListener, and pages on any other host or port get the default prompt
 * handling.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.ApiUrls;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class JsBridgeChromeClient extends WebChromeClient {
	private JsApiRegistry moduleRegistry;
	/**
	 * Bound to the main looper, so callJs can be called from the handler executors' threads and
	 * still run the script on the UI thread.
	 */
	private Handler handler;
	/**
	 * Shared do-nothing callback used when the message's callback id is empty.
	 */
	private static JsCallback noOpCallback;
	private TitleChangeListener titleListener;
	/**
	 * Weak so this client does not keep the WebView alive. It stays null when the constructor got
	 * no WebView, which makes callJs do nothing.
	 */
	private WeakReference<WebView> webViewRef;

	public final TitleChangeListener getTitleListener() {
		return this.titleListener;
	}

	public final void setTitleListener(TitleChangeListener titleListener) {
		this.titleListener = titleListener;
	}

	static {
		JsBridgeChromeClient.noOpCallback = new NoOpCallback();
	}

	public JsBridgeChromeClient(WebView webView) {
		this.handler = new Handler(Looper.getMainLooper());
		if (webView != null) {
			this.webViewRef = new WeakReference<WebView>(webView);
		}

		this.moduleRegistry = new JsApiRegistry();
	}

	public final void registerModule(JsApiModule module) {
		this.moduleRegistry.registerModule(module);
	}

	/**
	 * method becomes the first argument of invokeWebMethod and data its JSON argument. The call is
	 * dropped silently once the WebView is gone.
	 */
	public final void callJs(String method, String data) {
		if (this.webViewRef != null) {
			WebView view = this.webViewRef.get();
			if (view != null) {
				this.handler.post(new InvokeJsTask(this, method, data, view));
			}
		}
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Logger2.verbose(this, "consoleMessage-->" + consoleMessage.message());
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public void onHideCustomView() {
		super.onHideCustomView();
		Logger2.debug(this, "jdoe, onHideCustomView");
		if (this.titleListener != null) {
			TitleChangeListener listener = this.titleListener;
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	/**
	 * Matches host and port against ApiUrls.WWW_URL, ignoring scheme and path. getPort is -1 when
	 * a URL omits its port, so an explicit default port on only one side is a mismatch. A null url
	 * has no host and fails.
	 */
	private static boolean isAppPage(String url) {
		Uri page = Uri.parse(String.valueOf(url));
		Uri site = Uri.parse(String.valueOf(ApiUrls.WWW_URL));
		return page.getHost() != null && page.getHost().equals(site.getHost()) && page.getPort() == site.getPort();
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		boolean succeeded = true;
		Logger2.verbose(this, "onJsPrompt:defaultValue:" + defaultValue + "|" + url + "," + message);
		// Only the pages of the app's own site reach the modules; any other page gets a plain prompt.
		if (!isAppPage(url)) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		
		String moduleName = null;
		String methodName = null;
		String cb = null;
		String errorMessage = "";

		try {
			// The message must carry module, method and callback strings. A missing key or
			// non-JSON text throws into the outer catch and falls back to the default prompt;
			// parameters travel separately in defaultValue.
			JSONObject jsonObject = new JSONObject(message);
			moduleName = jsonObject.getString("module");
			methodName = jsonObject.getString("method");
			cb = jsonObject.getString("callback");
			try {
				JsApiModule module = moduleRegistry.getModule(moduleName);
				if (module != null) {
					JsCallback callback;
					if ((cb != null) && (cb.length() > 0)) {
						callback = new CallbackResponder(this, cb);
					}
					else {
						callback = JsBridgeChromeClient.noOpCallback;
					}

					// This immediate reply becomes the prompt's return value in the page.
					// Asynchronous handlers answer again later through callback.
					String responseDataText = module.invokeMethod(methodName, defaultValue, callback);
					result.confirm(responseDataText);
					return succeeded;
				}
			} catch(Throwable throwable) {
				Logger2.error(this, "invoke module = " + moduleName + ", name = " + methodName + ", parameters = " + defaultValue + ", error happen e = " + throwable, throwable, new Object[0]);
				errorMessage = throwable.getMessage();
			}
		} catch(Exception e) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		// Reached for an unknown module, with an empty errorMessage, or for a handler error. The
		// page still gets a JSON failure result, and the default prompt runs only if serializing
		// that result fails.
		try {
			String response = JsonUtils.toJson(JsApiResult.fail(errorMessage, new Object()));
			result.confirm(response);
			return succeeded;
		} catch(Exception e) {
			succeeded = super.onJsPrompt(view, url, message, defaultValue, result);
		}

		return succeeded;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (this.titleListener != null) {
			this.titleListener.onTitleChanged(title);
		}
	}

	@Override
	public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		if (this.titleListener != null) {
			TitleChangeListener listener = this.titleListener;
		}
	}
}
