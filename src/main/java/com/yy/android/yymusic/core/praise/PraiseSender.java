package com.yy.android.yymusic.core.praise;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;

import java.util.List;

/**
 * 赞
 */
public interface PraiseSender extends CoreComponent {

    /**
     * 赞
     * 
     * @param content 用户token
     * @param idList 赞ids列表
     * @param type 内容类别
     */
    public boolean sendPraise(String content, List<String> idList, int type) throws CoreException;

    /**
     * 取消赞
     * 
     * @param content 用户token
     * @param idList 赞ids列表
     * @param type 内容类别
     */
    public boolean cancelPraise(String content, List<String> idList, int type) throws CoreException;
}
