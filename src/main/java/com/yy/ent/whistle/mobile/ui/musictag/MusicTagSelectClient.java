package com.yy.ent.whistle.mobile.ui.musictag;

/**
 * Told which music tag the user picked on a tag page (id 0 with the "all" label stands for every
 * tag). The page's host activity implements it.
 */
public interface MusicTagSelectClient {

    void onSelectedTag(long id, String name);
}
