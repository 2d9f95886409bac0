/*
 * Contract for fetching a channel user's details by id, with failures reported as CoreException.
 */
package com.yy.android.yymusic.core.channel.user;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;

public interface UserDetailsService extends CoreComponent {
    ChannelUserDetails getUserDetails(String id) throws CoreException;
}
