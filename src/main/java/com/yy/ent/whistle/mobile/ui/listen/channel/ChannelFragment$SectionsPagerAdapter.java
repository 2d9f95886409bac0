package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;

import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.R;

/**
 * Two fixed pages: index 0 is public chat and index 1 is host talk. Any other index builds a
 * public page.
 */
class ChannelFragment$SectionsPagerAdapter extends FixedPageFragmentAdapter {

    final ChannelFragment channelFragment;

    public ChannelFragment$SectionsPagerAdapter(ChannelFragment channelfragment, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        channelFragment = channelfragment;
    }

    public int getCount()
    {
        return 2;
    }

    public PagerFragment getItem(int i)
    {
        ChannelPublicPage channelpublicpage;
        ChannelAnchorTalkListPage channelanchortalklistpage;
        switch (i)
        {
        // Each page built is stored on the parent fragment, so chat goes to the most recently
        // created page of each kind.
        default:
            channelpublicpage = new ChannelPublicPage();
            channelFragment.publicPagelistener = channelpublicpage;
            // Room and host ids are copied when the page is created. If there is no room yet, both
            // are 0.
            channelpublicpage.setSid(channelFragment.getRoomId());
            channelpublicpage.setGloryId(channelFragment.getHostId());
            return channelpublicpage;


        case 0:
            channelpublicpage = new ChannelPublicPage();
            channelFragment.publicPagelistener = channelpublicpage;
            channelpublicpage.setSid(channelFragment.getRoomId());
            channelpublicpage.setGloryId(channelFragment.getHostId());
            return channelpublicpage;

        case 1:
        	channelanchortalklistpage = new ChannelAnchorTalkListPage();
            channelFragment.anchorTalkPagelistener = channelanchortalklistpage;
            channelanchortalklistpage.setSid(channelFragment.getRoomId());
            channelanchortalklistpage.setGloryId(channelFragment.getHostId());
            return channelanchortalklistpage;
        }
    }

    public CharSequence getPageTitle(int i)
    {
        switch (i)
        {
        // Unknown indexes get an empty title.
        default:
            return "";

        case 0:
            return "     公屏     ";

        case 1:
            return channelFragment.getString(R.string.anchortalk);
        }
    }
}
