/*
 * Calls a page-side method through window.musicApiBridge.invokeWebMethod by loading a javascript:
 * URL in the WebView. JsBridgeChromeClient.callJs posts it to the main thread.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.webkit.WebView;

import com.yy.android.bass.util.log.Logger2;

/**
 * 执行javascript:window.xxx.yyy:
 */
final class InvokeJsTask implements Runnable {
    final JsBridgeChromeClient owner;
    final String method;
    final String params;
    final WebView view;

    InvokeJsTask(JsBridgeChromeClient owner, String method, String params, WebView webView) {
        this.owner = owner;
        this.method = method;
        this.params = params;
        this.view = webView;
    }

    @Override
    public void run() {
        try {
            // Both values sit inside single-quoted JS strings, and params is then passed to
            // JSON.parse, so it must be JSON text. For example, params {"a":"it's"} becomes
            // '{"a":"it\'s"}', which parses back to the same object. A null params formats as null
            // and parses to null.
            String script = String.format("javascript:try{window.musicApiBridge.invokeWebMethod('%s',JSON.parse('%s'))}catch(e){if(console)console.log(e)}", escapeJs(this.method), escapeJs(this.params));
            this.view.loadUrl(script);
        } catch (Exception e) {
            Logger2.error(this, e);
        }
    }

    // 转义反斜杠、单引号、百分号和换行符，使内容能放入单引号包裹的JS字符串并经loadUrl原样传递
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\x25")
                .replace("\r", "\\r").replace("\n", "\\n")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
