package com.yy.android.yymusic.core.praise.db.favor;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.api.vo.base.MvVo;

import java.util.List;

/**
 * 赞MV数据库
 */
public interface MvFavorDbCore extends CoreComponent {

    /**
     * 加载本地赞MV
     * 
     * @return 请求标识
     */
    public String loadFavorMvs();

    /**
     * 用给定列表覆盖本地赞MV
     * 
     * @param favorMvList
     * @return 请求标识
     */
    public String addMvs(List<MvVo> favorMvList);

    /**
     * 获得赞过的mv的数目
     */
    public DbResult countFavorMvs();

    /**
     * 替换本地的赞mv列表
     * 
     * @param favorMvList 赞mv列表
     */
    public DbResult replaceMvs(List<MvVo> favorMvList);
}
