package com.yy.ent.whistle.mobile.ui.songbook.item;

/**
 * The listener a public song book screen hands each RecommendItem (the recommendation rows under
 * a song); the rows themselves report nothing.
 */
public interface RecommendListener {
}
