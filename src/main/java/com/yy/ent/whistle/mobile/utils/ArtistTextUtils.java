package com.yy.ent.whistle.mobile.utils;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ArtistNameFormatter;
import com.yy.ent.whistle.mobile.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌手名称等文字的拼接与显示。
 */
public final class ArtistTextUtils {

    private static final String SEPARATOR = "/";

    /**
     * Takes a tap only where it falls on a clickable span (the group name), and clicks it there;
     * every other tap goes on to the row or header that holds the text.
     */
    private static final View.OnTouchListener SPAN_TOUCH = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            TextView textView = (TextView) view;
            Layout layout = textView.getLayout();
            if (layout == null || !(textView.getText() instanceof Spanned)) {
                return false;
            }
            int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
            int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
            int line = layout.getLineForVertical(y);
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return false;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = ((Spanned) textView.getText()).getSpans(offset, offset, ClickableSpan.class);
            if (spans.length == 0) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                spans[0].onClick(view);
            }
            return true;
        }
    };

    private ArtistTextUtils() {
    }

    /**
     * All names joined by "/", e.g. [A, B] gives "A/B". Null or empty gives "".
     */
    public static String joinNames(List<String> names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        return TextUtils.join(SEPARATOR, names);
    }

    public static String formatArtistNames(List<String> names) {
        return joinNames(names);
    }

    /**
     * Names of the artists' first two entries, as ArtistNameFormatter gives them.
     */
    public static String joinArtistNames(List<ArtistVo> artists) {
        return ArtistNameFormatter.joinArtistNames(artists);
    }

    /**
     * "artists - 《album》", each part only when present: artists only gives the names, album only
     * gives 《album》, neither gives "".
     */
    public static String formatArtistSong(List<String> artists, String albumName) {
        String text = joinNames(artists);
        if (!TextUtils.isEmpty(albumName)) {
            if (text.length() > 0) {
                text = text.concat(" - ");
            }
            text = text.concat("《").concat(albumName).concat("》");
        }
        return text;
    }

    /**
     * Turns the HTML escapes the search service returns back into characters, e.g. "&lt;em&gt;"
     * gives "<em>"; tags are kept for Html.fromHtml. Null stays null.
     */
    public static String decodeHtmlEscapes(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    /**
     * Shows the author, followed for type 0 by the name of the group the item belongs to, which is
     * highlighted and opens that group's page. Type 1 shows the author only. groupId is the group
     * that groupName names.
     */
    public static void setArtistSpan(final Context context, TextView textView, String userName,
            String groupName, int type, final String groupId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(userName)) {
            builder.append(userName);
        }
        if (type == 0 && !TextUtils.isEmpty(groupName)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            int start = builder.length();
            builder.append(groupName);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Map<String, String> params = new HashMap<String, String>(1);
                    params.put("id", groupId);
                    CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                            UserManager.getInstance().getUid(), "GroupPageView", "FromOther", params);
                    AppNavigator.openGroup(context, groupId);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(context.getResources().getColor(R.color.text_highlight));
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setOnTouchListener(SPAN_TOUCH);
        }
        textView.setText(builder);
    }
}
