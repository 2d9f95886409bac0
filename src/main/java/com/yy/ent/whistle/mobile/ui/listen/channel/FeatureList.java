/*
 * Rich-text feature list for the chat input, created holding the emoticon feature, which
 * InputTextWatcher applies to each edit.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.ent.whistle.mobile.ui.richtext.RichTextManager;

import java.util.ArrayList;

class FeatureList extends ArrayList<RichTextManager.Feature> {

    final ChatRoomFragment fragment;

    FeatureList(ChatRoomFragment fragment) {
        super();
        this.fragment = fragment;
        add(RichTextManager.Feature.EMOTICON);
    }
}
