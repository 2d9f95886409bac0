package com.yy.android.yymusic.loginsdk.entity.bind;

import java.io.Serializable;

/**
 * 基本绑定账号
 *
 */
public interface BindAccount extends Serializable {
}
