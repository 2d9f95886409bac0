/*
 * Holds the changing state of one update, which the query, download and install tasks each fill in
 * turn on the shared request.
 */
package com.yy.yyappupdate;

/**
 * 一次更新的内容：查询所用的参数与版本号，查询得到的新版本信息，下载好的安装包路径。
 */
public final class UpdateTask {

    /**
     * Query inputs: QueryTask reads product id, source version, channel, unique id and keys from
     * here, and DownloadApkTask reads the storage dir and product id.
     */
    public UpdateParams params;

    public long externalVer;

    public long subEdition;

    /** 查询结果：有新版本 */
    public boolean hasUpdate;

    /** 新版本号 x.y.z */
    public String targetVersion;

    /** 新版本说明 */
    public String note;

    /** 安装包的下载地址，依次为备用地址 */
    public String[] downloadUrls;

    /** 安装包的 MD5（十六进制小写），为空时不校验 */
    public String md5;

    /** 下载好的安装包 */
    public String apkPath;
}
