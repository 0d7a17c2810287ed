/*
 * Holds what a web page screen needs: the link, title, share text, icon, share type and some
 * flags. Every secondary constructor ends in the url-only constructor, so url is set first and the
 * caller's other values are applied after it. webType keeps its value of 2 only when the url-only
 * constructor is called directly.
 */
package com.base.hs.configlayer.data

import com.custom.util.StringUtils

/**
 * web入口实体
 */
class WebEntity  {
    /**
     * 跳转类型,2为默认的
     */
    var webType: Int = 2

    /**
     * 是否拦截链接
     */
    var isIntercept: Boolean = false

    /**
     * 是否支持状态栏
     */
    var isSupportStatusBar: Boolean = false

    /**
     * 链接
     */
    var url: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 描述
     */
    var desc: String? = null

    /**
     * 图片地址
     */
    var iconUrl: String? = null

    /**
     * 分享类型
     */
    var shareType: Int = 0

    var toHome: Boolean = false


    /**
     * 构造方法
     * @param adImg
     */
    constructor(adImg: AdImgEntity) : this(adImg.getLinkUrl()) {
        // A title with visible text gives webType 0, otherwise 1; for example, an ad with an empty
        // title gives 1.
        this.webType = if (StringUtils.hasText(adImg.getTitle())) 0 else 1
        this.title = adImg.getTitle()
        this.desc = adImg.getDescription()
        this.url = adImg.getLinkUrl()
        this.shareType = adImg.getShareType()
        toHome = false
    }


    /**
     * 构造方法
     * @param title
     * @param url
     */
    constructor(title: String?, url: String?) : this(url) {
        // This uses the same rule as the ad constructor: a null or blank title gives webType 1,
        // and any other title gives 0.
        webType = if (!StringUtils.hasText(title)) 1 else 0
        this.title = title

    }

    /**
     * 构造方法
     * @param webType
     * @param url
     */
    constructor(webType: Int, url: String?) : this(url) {
        this.webType = webType
    }

    constructor(webType: Int, url: String?, isIntercept: Boolean) : this(webType, url) {
        this.isIntercept = isIntercept
    }

    constructor(url: String?){
        this.url = url
    }
}
