package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.ent.whistle.api.result.base.SongbookListResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookCreateParams;
import com.yy.android.yymusic.core.base.songbook.SongBookSongsParams;
import com.yy.android.yymusic.core.base.songbook.SongBookUpdateParams;
import com.yy.android.yymusic.core.common.result.ResultHolder;

/**
 * MusicGroup Api的对外接口。
 */
public interface SongBookApiCore extends CoreComponent {

    /**
     * 获取用户歌单。<br />
     *
     * Http 交互时自动带上 Token.
     *
     * @return 成功返回 SongbookResult 对象。
     * @throws CoreException 相关异常
     */
    SongbookResult getPersonalSongBook() throws CoreException;

    /**
     * 创建私有歌单
     *
     * @param params - 创建一个私有歌单所需要的参数
     * @return 创建成功返回的私有歌单
     * @throws CoreException
     */
    SongbookResult createPrivateSongBook(SongBookCreateParams params) throws CoreException;

    /**
     * 修改私有歌单
     *
     * @param params - 修改一个私有歌单所需要的参数
     * @return 修改成功返回的私有歌单
     * @throws CoreException
     */
    SongbookResult updatePrivateSongBook(SongBookUpdateParams params) throws CoreException;

    /**
     * 获取歌单详情。
     *
     * @param id 歌单id
     * @return 成功返回 SongBookResult 对象。
     * @throws CoreException 相关异常
     */
    SongbookResult getSongBook(String id) throws CoreException;

    /**
     * 添加歌曲至歌单。
     *
     * @param songIds 歌曲id列表，以逗号分隔
     * @param id 歌单id
     * @param token 签权令牌
     * @return 成功返回 SongbookResult 对象
     * @throws CoreException 相关异常
     */
    SongbookResult addSongToSongBook(String songIds, String id, String token) throws CoreException;

    /**
     * 从歌单移除歌曲。
     *
     * @param params - 从歌单移除歌曲所需要的参数。
     * @return  成功返回移除歌曲后的最新歌单。
     * @throws CoreException
     */
    SongbookVo removeSongFromSongBook(SongBookSongsParams params) throws CoreException;
    /**
     * 分页获取歌单内容。
     *
     * @param tagId 标签id，可为 null
     * @param page 第几页
     * @return 歌单分段数据，请求不成功时返回 null
     * @throws CoreException 相关异常
     */
    SongBookSegmentVo getSongBookSegment(String tagId, int page) throws CoreException;

    /**
     * 点赞私有歌单。<br />
     *
     * Http 交互时自动带上 Token.
     *
     * @param id 歌单id
     * @return 成功返回 IntegerResult 对象
     * @throws CoreException 相关异常
     */
    IntegerResult likePrivateSongBook(String id) throws CoreException;

    /**
     * 更新歌单标签。
     *
     * @param id 歌单id
     * @param tagIds 歌单要设置的标签id列表，以逗号分隔
     * @param token 签权令牌
     * @return 成功返回 SongBookResult 对象。
     * @throws CoreException 相关异常
     */
    @Deprecated
    SongbookResult updateSongBookTags(String id, String tagIds, String token) throws CoreException;

    /**
     * 创建公开歌单
     *
     * @param params - 创建一个公开歌单所需要的参数
     * @throws CoreException
     */
    PSongBookResult createPublicSongBook(SongBookCreateParams params) throws CoreException;

    /**
     * 修改公开歌单
     *
     * @param params - 修改公开歌单所需要的参数
     * @return 修改成功返回的公开歌单
     * @throws CoreException
     */
    PSongBookResult updatePublicSongBook(SongBookUpdateParams params) throws CoreException;

    /**
     * 点赞公开歌单。<br />
     *
     * Http 交互时自动带上 Token.
     *
     * @param id 歌单id
     * @return 成功返回 IntegerResult 对象
     * @throws CoreException 相关异常
     */
    IntegerResult likePublicSongBook(String id) throws CoreException;

    /**
     * 更新歌单名称。
     *
     * @param id 歌单id
     * @param name 要设置的歌单名称
     * @param token 签权令牌
     * @return 成功返回 SongBookResult 对象。
     * @throws CoreException 相关异常
     */
    @Deprecated
    SongbookResult updateSongBookName(String id, String name, String token) throws CoreException;

    /**
     * 取消点赞私有歌单。<br />
     *
     * Http 交互时自动带上 Token.
     *
     * @param id 歌单id
     * @return 成功返回 IntegerResult 对象
     * @throws CoreException 相关异常
     */
    IntegerResult unlikePrivateSongBook(String id) throws CoreException;

    /**
     * 更新歌单描述。
     *
     * @param id 歌单id
     * @param description 要设置的歌单描述
     * @param token 签权令牌
     * @return 成功返回 SongBookResult 对象。
     * @throws CoreException 相关异常
     */
    @Deprecated
    SongbookResult updateSongBookDescription(String id, String description, String token) throws CoreException;

    /**
     * 取消点赞公开歌单。<br />
     *
     * Http 交互时自动带上 Token.
     *
     * @param id 歌单id
     * @return 成功返回 IntegerResult 对象
     * @throws CoreException 相关异常
     */
    IntegerResult unlikePublicSongBook(String id) throws CoreException;

    /**
     * 更新歌单封面。
     *
     * @param id 歌单id
     * @param cover 要设置的歌单封面图id
     * @param token 签权令牌
     * @return 成功返回 SongBookResult 对象。
     * @throws CoreException 相关异常
     */
    @Deprecated
    SongbookResult updateSongBookCover(String id, String cover, String token) throws CoreException;

    /**
     * 删除歌单。
     *
     * Http 交互时自动带上 Token.
     *
     * @param id 歌单id
     * @return 成功返回 IntegerResult 对象
     * @throws CoreException 相关异常
     */
    IntegerResult deleteSongBook(String id) throws CoreException;

    /**
     * 获取当前用户歌单列表。
     *
     * @param token 签权令牌
     * @return 歌单列表
     * @throws CoreException
     */
    PersonalSbkList getPersonalSongBookList(String token) throws CoreException;

    /**
     * 获取歌单详情，结果包装在 ResultHolder 中。
     *
     * @param songBookId 歌单ID
     * @return 包含歌单详情的 ResultHolder
     * @throws CoreException 相关异常
     */
    ResultHolder<SongbookResult> getSongBookAsync(String songBookId) throws CoreException;

    /**
     * Callback for adding songs to a song book; METHOD_ADD_SONG must equal the method name below.
     */
    interface SongBookAddSongClient extends CoreClient {
        /** 添加歌曲到歌单 */
        String METHOD_ADD_SONG = "onAddSongToSongBook";

        void onAddSongToSongBook(String songId, String songBookId, String userId, IntegerResult result);
    }

    /**
     * Callback for removing a song; METHOD_DELETE_SONG must stay equal to the method name below.
     */
    interface SongBookDeleteSongClient extends CoreClient {
        /** 从歌单中删除歌曲 */
        String METHOD_DELETE_SONG = "onDeleteSongToSongBook";

        void onDeleteSongToSongBook(String songId, String songBookId, String userId, boolean result);
    }

    /**
     * Callback for a fetched song book; METHOD must equal the callback method's name.
     */
    interface SongbookGetClient extends CoreClient {
        /** 获取歌单方法 */
        String METHOD = "onGetSongbook";
        void onGetSongbook(String id, SongbookResult result);
    }

    /**
     * Callback for a user's song book list; METHOD must equal the callback method's name.
     */
    interface SongbookListClient extends CoreClient {
        /** 获取用户歌单列表方法 */
        String METHOD = "onGetSongbookList";
        void onGetSongbookList(String userId, SongbookListResult result);
    }
}
