package com.yy.android.yymusic.core.discovery.home.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.home.HomePageProvider;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryData;
import com.yy.android.yymusic.core.listen.RoomPageService;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;

/**
 * 发现页数据加载器: the home page (banners, hot song books) and the live rooms.
 */
public class DiscoveryLoader extends UIResponseAsyncDataLoader<DiscoveryData> {

    public DiscoveryLoader(Context context) {
        super(context);
    }

    /**
     * A failing home page fails the load. The rooms are a section of their own: when they fail
     * the error is logged and the page shows without them.
     */
    @Override
    protected LoaderResult<ResultHolder<DiscoveryData>> loadInBackgroundSafety()
            throws CoreException {
        DiscoveryPageVo page = CoreManager.getCore(HomePageProvider.class).fetchHomePage();
        if (page == null) {
            return new LoaderResult<ResultHolder<DiscoveryData>>(
                    ResultHolder.<DiscoveryData>ofError(CoreError.unknownError()));
        }
        DiscoveryData data = new DiscoveryData();
        data.setBanners(page.getBannerVos());
        data.setHotSongbooks(page.getHotSbkList());
        try {
            RoomListPage rooms = new RoomListPage(CoreManager.getCore(RoomPageService.class).getRoomPage(), 1);
            data.setRoomList(rooms.getRoomList());
        } catch (CoreException e) {
            Logger2.error(this, e);
        }
        return new LoaderResult<ResultHolder<DiscoveryData>>(ResultHolder.ofData(data));
    }
}
