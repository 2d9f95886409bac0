/*
 * Holds per-page display options read from a WebView URL: whether the playing bar and share are
 * shown, a title, and a comment target. getConfig pulls a URL-encoded JSON object from one query
 * parameter and parses it with JsonUtils, falling back to defaults on any failure; getDefault
 * gives the same defaults directly.
 */
package com.yy.ent.whistle.mobile.ui.webview.config;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.StringUtils2;

import java.io.Serializable;
import java.net.URLDecoder;

public class WebUrlConfig implements Serializable {
    /**
     * Both flags default to true, so a page that says nothing keeps the bar and share; title and
     * comment stay null.
     */
    private boolean playingBar = true;
    private boolean share = true;
    private String title;
    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlayingBar() {
        return playingBar;
    }

    public boolean isShare() {
        return share;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setPlayingBar(boolean playingBar) {
        this.playingBar = playingBar;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds the app and target ids from the JSON's comment object; as an inner class, each
     * instance belongs to an enclosing WebUrlConfig.
     */
    public class Comment implements Serializable {
        private String appId;
        private String targetId;

        public String getAppId() {
            return appId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }

    /**
     * Reads the fenbenor_json query parameter. For example
     * "?a=1&fenbenor_json=%7B%22share%22%3Afalse%7D" decodes to {"share":false}, giving share
     * false while playingBar keeps its default true.
     */
    public static WebUrlConfig getConfig(String url) {
        String jsonParam = null;
        if (StringUtils2.isNotEmpty(url) && StringUtils2.isNotEmpty("fenbenor_json")) {
            int index = url.indexOf('?');
            // A URL with no '?' or with '?' at position 0 leaves jsonParam null, which gives
            // defaults.
            if (index > 0) {
                String query = url.substring(index + 1);
                String[] params = query.split("&");
                if (params != null) {
                    // The first well-formed fenbenor_json parameter wins; later duplicates are
                    // ignored.
                    for (String op : params) {
                        String[] ops = op.split("=");
                        // Exactly one '=' is required. "fenbenor_json=" splits to a single part,
                        // and an unencoded '=' in the value gives three, so both are skipped.
                        if (ops.length == 2) {
                            if ("fenbenor_json".equals(ops[0])) {
                                jsonParam = ops[1];
                                break;
                            }
                        }
                    }
                }
            }
        }
        WebUrlConfig wc = null;
        try {
            if (jsonParam != null) {
                String decode = URLDecoder.decode(jsonParam, "utf-8");
                wc = JsonUtils.fromJson(decode, WebUrlConfig.class);
            } else {
                wc = new WebUrlConfig();
            }
        } catch (Exception e) {
            wc = new WebUrlConfig();
        }
        return wc;
    }

    public static WebUrlConfig getDefault() {
        // A new instance on each call, so a caller can change it without affecting others.
        return new WebUrlConfig();
    }
}
