/*
 * Launches installed third-party map apps to show or navigate to a destination, and shows a toast
 * when the needed app is missing. Each open method first checks installation through isAvilible,
 * which lists every installed package, then builds an app-specific URI and starts an ACTION_VIEW
 * intent. Addresses are URI-encoded for the Gaode, Baidu and Tencent schemes; the coordinate
 * variant uses a generic geo URI.
 */
package com.lib.app.core.tool

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri

import com.amap.api.maps.model.LatLng
import com.custom.util.ToastUtils

object AppKtUtils {
    const val PN_GOOGLE_MAP = "com.google.android.apps.maps"
    const val PN_GAODE_MAP = "com.autonavi.minimap"
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap"
    const val PN_TENCENT_MAP = "com.tencent.map"

    /**
     * 打开第三方地图软件
     * @param title 导航目的地名称
     * @param latLon 导航目的地坐标
     */
    fun openMapToGuide(context: Context?, title: String?, latLon: LatLng?) {
        // Any one of the four apps is enough here; the geo URI is not tied to a package, so the
        // system picks the handler.
        if (isAvilible(context, PN_BAIDU_MAP) || isAvilible(context, PN_GAODE_MAP) || isAvilible(context, PN_TENCENT_MAP)
            || isAvilible(
                context,
                PN_GOOGLE_MAP
            )
        ) {
            val uri =
                Uri.parse("geo:${latLon?.latitude},${latLon?.longitude}?q=$title")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装第三方地图软件")
        }
    }

    /**
     * 通过地址打开高德地图地图进行导航
     */
    fun openGdMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_GAODE_MAP)) {
            val uri =
                Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode(address)}&style=2")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // 设置使用高德地图进行导航
            intent.setPackage(PN_GAODE_MAP)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            context?.startActivity(intent)
        } else {
            ToastUtils.show("请安装高德地图")
        }
    }

    /**
     * 通过地址打开百度地图进行导航
     */
    fun openBaiduMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_BAIDU_MAP)) {
            val uri =
                Uri.parse("baidumap://map/geocoder?src=com.example.app&address=${Uri.encode(address)}")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装百度地图")
        }
    }

    /**
     * 通过地址打开腾讯地图进行导航
     */
    fun openTencentMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_TENCENT_MAP)) {
            val uri =
                Uri.parse("qqmap://map/search?keyword=${Uri.encode(address)}")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装腾讯地图")
        }
    }

    /**
     * 通过地址打开谷歌地图进行导航
     */
    fun openGoogleMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_GOOGLE_MAP)) {
            val uri =
                Uri.parse("google.navigation:q=$address")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装谷歌地图")
        }
    }

    private fun isAvilible(context: Context?, packageName: String): Boolean {
        // A null context or package manager yields an empty list, so every check reports not
        // installed and the caller shows its toast.
        val packageInfos = context?.packageManager?.getInstalledPackages(0) ?: ArrayList<PackageInfo>()
        val packageNames = ArrayList<String>()
        if (packageInfos.size > 0) {
            packageInfos.forEach {
                packageNames.add(it.packageName)
            }
        }
        // Matches the exact package name only.
        return packageNames.contains(packageName)
    }
}
