/*
 * Contract for fetching room pages, either the default page or one page chosen by index.
 */
package com.yy.android.yymusic.core.listen;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.result.listen.api.RoomPageVo;
import com.yy.android.yymusic.core.CoreException;

public interface RoomPageService extends CoreComponent {

	public RoomPageVo getRoomPage() throws CoreException;
	
	public RoomPageVo getRoomPageByIndex(int page) throws CoreException;
	
}
