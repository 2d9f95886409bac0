/*
 * A fragment that adds no members of its own to BaseFragment.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.ui.BaseFragment;

public class PublicSongBookNoDataFragment extends BaseFragment {
}
