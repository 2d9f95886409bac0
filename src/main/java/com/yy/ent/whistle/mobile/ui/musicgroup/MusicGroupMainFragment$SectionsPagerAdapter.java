package com.yy.ent.whistle.mobile.ui.musicgroup;

import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.group.GroupFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.hotspot.HotspotFragment;

/**
 * Builds the fragment for each of the two tabs. The case order here fixes tab indices 0 and 1.
 */
class MusicGroupMainFragment$SectionsPagerAdapter extends FixedPageFragmentAdapter
{
  final MusicGroupMainFragment fragment;

  public MusicGroupMainFragment$SectionsPagerAdapter(MusicGroupMainFragment fragment, FragmentManager manager)
  {
    super(manager);
    this.fragment = fragment;
  }

  @Override
  public int getCount()
  {
    // Must stay in step with FRAGMENT_COUNT and the cases below.
    return 2;
  }

  @Override
  public PagerFragment getItem(int position)
  {
    BottomBarListViewFragment item;
    switch (position)
    {
    case 0:
      item = new GroupFragment();
      break;
    case 1:
      item = new HotspotFragment();
      break;
    // Any other position falls back to the group page.
    default:
      item = new GroupFragment();
    }
    Logger2.info(this, "getItem");
    return item;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    // Positions other than 0 and 1 get an empty title.
    String title = "";
    switch (position)
    {
    case 0:
      title = fragment.getString(2131165607);
      break;
    case 1:
      title = fragment.getString(2131165608);
    }
    return title;
  }
}
