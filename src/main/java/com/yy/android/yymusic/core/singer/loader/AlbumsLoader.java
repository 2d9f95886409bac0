/*
 * Fetches an artist's album list through SingerService in the background and wraps it in a
 * ResultHolder for the UI. A missing segment, section or list becomes an empty result rather than
 * an error. A CoreException from the service is thrown out of loadInBackgroundSafety.
 */
package com.yy.android.yymusic.core.singer.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.singer.SingerService;

import java.util.List;

public class AlbumsLoader extends UIResponseAsyncDataLoader<List<AlbumVo>> {

    /**
     * Looked up from CoreManager once, when the loader is constructed.
     */
    private SingerService artistService = CoreManager.getCore(SingerService.class);

    private String artistId;

    public AlbumsLoader(Context context, String artistId) {
        super(context);
        this.artistId = artistId;
    }

    @Override
    protected LoaderResult<ResultHolder<List<AlbumVo>>> loadInBackgroundSafety() throws
            CoreException {
        return getAlbumsResult(artistService.getArtistAlbums(artistId));
    }

    private LoaderResult<ResultHolder<List<AlbumVo>>> getAlbumsResult(
            ArtistAlbumSegmentVo segment) {
        LoaderResult<ResultHolder<List<AlbumVo>>> result;
        // Null segment, null section and null album list all map to the same empty result.
        if (segment == null || segment.getDefSec() == null) {
            result = new LoaderResult(ResultHolder.empty());
        } else if (segment.getDefSec().getAlbumList() == null) {
            result = new LoaderResult(ResultHolder.empty());
        } else {
            // A non-null but empty list still goes through ofData; only a null list takes an empty
            // branch above.
            result = new LoaderResult(ResultHolder.ofData(
                    segment.getDefSec().getAlbumList()));
        }
        return result;
    }
}
