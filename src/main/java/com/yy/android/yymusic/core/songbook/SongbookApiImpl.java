/*
 * Pairs each server call with the current login ticket and mirrors the server's personal songbook
 * list into the local database. Each network method first fetches the ticket from LoginSDK and
 * turns a LoginException into a CoreException with a mapped error code. It then puts the ticket on
 * the params and delegates to the SongBookApiCore obtained from CoreManager. saveMySongbooks
 * flattens a PersonalSbkList into SongBookInfo rows and hands them to
 * SongbookDao.replaceSongbooks, and getCachedSongbooks reads them back through queryMySongbooks.
 */
package com.yy.android.yymusic.core.songbook;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.yymusic.api.result.musicgroup.SongBookType;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookCreateParams;
import com.yy.android.yymusic.core.base.songbook.SongBookSongsParams;
import com.yy.android.yymusic.core.base.songbook.SongBookUpdateParams;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.util.ArrayList;
import java.util.List;

public class SongbookApiImpl extends BaseCore implements SongbookApi{
    /**
     * Turns the ids in songbookIds into SongBookInfo rows tagged with sectionId, keeping the order
     * of songbookIds. Type 910 ids are looked up in list.getPsbooks() and type 400 ids in
     * list.getSbooks(). An id is skipped when its type is neither, when that collection is null,
     * or when the lookup finds nothing. Example: ids (910,a), (400,b), (910,c), with only a among
     * the psbooks and b among the sbooks, give [a, b]. A null songbookIds gives null, not an empty
     * list.
     */
    private static List<SongBookInfo> buildSongbookInfos(final PersonalSbkList list, List<SongBookType> songbookIds, String sectionId){
        List<SongBookInfo> r;
        if (songbookIds == null) {
            r = null;
        } else {
            r = new ArrayList<>();
            for (SongBookType sbid : songbookIds) {
                if (sbid.getType() == 910 && list.getPsbooks() != null) {
                    PSBookVo psBookVo = list.getPsbooks().get(sbid.getId());
                    if(psBookVo != null) {
                        r.add(new SongBookInfo(psBookVo, sectionId));
                    }
                } else if(sbid.getType() == 400 && list.getSbooks() != null){
                    SongbookVo vo = list.getSbooks().get(sbid.getId());
                    if (vo != null){
                        r.add(new SongBookInfo(vo, sectionId));
                    }
                }
            }
        }
        return r;
    }
    @Override
    public final SongbookResult fetchSongbook(final SongBookCreateParams userActionAsyncParams, final boolean isSongBookNew) throws CoreException {
        String token;
        try {
            token = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        userActionAsyncParams.setToken(token);

        // True creates a private songbook. False updates one, so the params must then be a
        // SongBookUpdateParams or the cast throws ClassCastException.
        if (isSongBookNew) {
            return CoreManager.getCore(SongBookApiCore.class).createPrivateSongBook(userActionAsyncParams);
        } else {
            return CoreManager.getCore(SongBookApiCore.class).updatePrivateSongBook((SongBookUpdateParams) userActionAsyncParams);
        }
    }

    @Override
    public final PersonalSbkList fetchPersonalSbkList() throws CoreException{
        String token;
        try {
            token = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            // This method passes false to the error mapper where the other network methods pass
            // true. The ticket goes straight into the core call rather than onto a params object.
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
        }

        return CoreManager.getCore(SongBookApiCore.class).getPersonalSongBookList(token);
    }

    @Override
    public final SongbookVo fetchSongbookByRequest(final SongBookSongsParams songBookSongsParams) throws CoreException {
        String token;
        try {
            token = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        songBookSongsParams.setToken(token);
        SongBookApiCore core = CoreManager.getCore(SongBookApiCore.class);
        // The request actually sent is a song removal from the songbook described by the params.
        return core.removeSongFromSongBook(songBookSongsParams);
    }

    @Override
    public final boolean saveMySongbooks(final PersonalSbkList personalSbkList) {
        // A null list returns false without touching the database.
        if (personalSbkList != null) {
            List<SongBookInfo> myInfos;
            if (personalSbkList == null) {
                myInfos = null;
            } else {
                // Followed songbooks are tagged mySbk100 and created ones mySbk200.
                // QueryMySongbooksTask splits the cache by these same values, so the two places
                // must stay in step.
                List<SongBookInfo> followInfos = buildSongbookInfos(personalSbkList, personalSbkList.getFollows(), "mySbk100");
                List<SongBookInfo> createdInfos = buildSongbookInfos(personalSbkList, personalSbkList.getCreateds(), "mySbk200");

                SongBookInfo playSongbookInfo = null;
                if (personalSbkList != null && personalSbkList.getPlaysbooks() != null) {
                    playSongbookInfo = new SongBookInfo(personalSbkList.getPlaysbooks());
                }
                // Rows are gathered in a fixed order: followed, then created, then the single play
                // songbook when present.
                myInfos = new ArrayList<>();
                if(followInfos != null && followInfos.size() > 0){
                    myInfos.addAll(followInfos);
                }
                if(createdInfos != null && createdInfos.size() > 0){
                    myInfos.addAll(createdInfos);
                }
                if(playSongbookInfo != null){
                    myInfos.add(playSongbookInfo);
                }
            }
            // replaceSongbooks deletes every cached row before inserting these, so any songbook
            // missing from this list drops out of the cache.
            DbResult result = ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class)).replaceSongbooks(myInfos);
            // Returns true only when the database task reports success; a null result counts as
            // failure.
            if(result != null && result.isSuccess()){
                return true;
            }
        }
        return false;
    }

    @Override
    public final PSongBookResult fetchPSongbook(final SongBookCreateParams params, final boolean isCreate) throws CoreException {
        String token;
        try {
            token = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        params.setToken(token);
        // Same create/update split as fetchSongbook, for public songbooks; the update branch needs
        // a SongBookUpdateParams.
        if (isCreate) {
            return CoreManager.getCore(SongBookApiCore.class).createPublicSongBook(params);
        } else {
            return CoreManager.getCore(SongBookApiCore.class).updatePublicSongBook((SongBookUpdateParams) params);
        }
    }

    @Override
    public final Object[] getCachedSongbooks(){
        DbResult result = ((SongbookDao) DbManager.getInstance(SongbookDaoImpl.class)).queryMySongbooks();
        if(result != null && result.isSuccess()){
            // data is the two-slot array built by QueryMySongbooksTask. Null is returned instead
            // when the query result is null or not successful.
            return (Object[]) result.data;
        }
        return null;
    }
}
