/*
 * Builds one horizontal row of tappable emoticon text cells in the constructor and adds it to the
 * container. The instance itself is every cell's click listener. onClick writes the tapped cell's
 * text into the edit field over the current selection.
 */
package com.yy.ent.whistle.mobile.ui.widget.emoticons;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Emoticon picker: fills the given container with a row of emoticons; tapping one puts it into
 * the edit field at the cursor.
 */
public class EmoticonsView implements View.OnClickListener {

    private static final String[] EMOTICONS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE2E", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83C\uDFB5"
    };

    private final EditText editText;

    public EmoticonsView(Context context, View container, EditText editText) {
        this.editText = editText;
        // With a container that is not a ViewGroup, no row is built, so onClick never fires.
        if (!(container instanceof ViewGroup)) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp in pixels; at density 2 this gives 16 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (String emoticon : EMOTICONS) {
            TextView item = new TextView(context);
            item.setText(emoticon);
            item.setTextSize(22);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(this);
            row.addView(item);
        }
        ((ViewGroup) container).addView(row);
    }

    @Override
    public void onClick(View v) {
        CharSequence emoticon = ((TextView) v).getText();
        Editable text = editText.getText();
        // A selection index of -1 (no cursor) is clamped to 0, so the emoticon goes in at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // min and max handle a selection made backwards; an empty selection inserts, and a
        // non-empty one is overwritten.
        text.replace(Math.min(start, end), Math.max(start, end), emoticon);
    }
}
