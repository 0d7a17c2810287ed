package com.zenvevan.melvelin.bean;

/**
 * 版本更新实体类
 */

public class VersionBean {

    /**
     * 安卓版本号
     */
    public String AndroidVersion;
    /**
     * 安卓下载地址
     */
    public String AndroidDownloadURL;
    /**
     * IOS版本号
     */
    public String IOSVersion;
    /**
     * IOS下载地址
     */
    public String IOSDownloadURL;

}
