/*
 * Collects Android helpers in one object with no mutable state: app metadata, view measurement,
 * permission checks, network state, Handler messaging, device info, map, installer, share and
 * browser intents, contact phone lookup and NumberPicker divider styling. The helpers are
 * independent apart from two groups. The map launchers all first ask the private isAvilible
 * whether a given package is installed. The mobile and Wi-Fi checks share isPhoneNetworkValid.
 * Several helpers accept a null Context and return a default or do nothing, and many catch
 * exceptions with printStackTrace rather than passing them on.
 */
package com.lib.app.core.tool

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.umeng.commonsdk.statistics.common.DeviceConfig
import java.io.File

object AppUtils {
    private const val PN_BAIDU_MAP = "com.baidu.BaiduMap" // 百度地图包名
    private const val PN_GOOGLE_MAP = "com.google.android.apps.maps" // 谷歌地图包名
    private const val PN_GAODE_MAP = "com.autonavi.minimap" // 高德地图包名
    private const val PN_TENCENT_MAP = "com.tencent.map" // 腾讯地图包名


    /**
     * 获取应用名称
     */
    fun getAppName(context: Context?): String? {
        var context = context
        // Falls back to the application held by XUtils; "" is returned only when neither source
        // gives a Context.
        if (context == null) context = XUtils.myApp
        if (context == null) return ""
        return try {
            // ---get the package info---
            val pm = context.getPackageManager()
            val pi = pm?.getPackageInfo(context.packageName, 0)
            val appInfo = pi?.applicationInfo
            val stringId: Int?
            stringId = if (pi != null && appInfo != null) appInfo.labelRes else null
            // A labelRes of 0 names no resource, so the lookup throws, the catch below handles it,
            // and the result is null rather than the label.
            stringId?.let { context.resources?.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getCurrentAppPackageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A missing own package is rethrown unchecked, so the null-safe fallback to 0 in
            // getCurrentAppVersionCode only covers a null PackageInfo, not this failure.
            throw RuntimeException(e)
        }
    }

    /**
     * 获取App版本号
     *
     * @param context
     */
    fun getCurrentAppVersionCode(context: Context): Int {
        return getCurrentAppPackageInfo(context)?.versionCode ?: 0
    }

    /**
     * 状态栏高度
     */
    fun getStatusBarHeight(activity: Activity?): Int {
        var result = 0
        if (activity != null) {
            val resources = activity.resources
            // Looks the system dimen up by name at runtime; when it is absent the id is 0 and the
            // method returns 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    fun getHeight(view: View): Int {
        // UNSPECIFIED in both directions asks the view for its natural size, ignoring any parent
        // limits, and overwrites its current measured dimensions as a side effect.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    fun getWidth(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredWidth
    }


    /**
     * 判断是否缺少权限,true表示拒绝
     */
    fun lacksPermission(context: Context?, vararg permissions: String): Boolean {
        // A missing context counts as lacking permissions. Otherwise the loop returns true at the
        // first denied permission, so checking ("A", "B") with only B denied gives true, and an
        // empty list gives false.
        if (context == null) return true
        for (str in permissions)
            if (ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_DENIED) return true
        return false
    }

    fun isRefusePermission(activity: Activity, vararg permissions: String): Boolean {
        for (str in permissions)
            // True as soon as any permission is one the system says should get a rationale,
            // meaning the user has refused it before without choosing "don't ask again".
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                return true
            }
        return false
    }


    /**
     * 打开Apk
     *
     * @param context
     * @param openUrl
     */
    fun installApkFile(context: Context, openUrl: String?) {
        var openUrl = openUrl
        if (openUrl == null) openUrl = ""
        if (StrJavaUtil.isNotEmpty(openUrl)) {
            val file = File(openUrl)
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI, and NEW_TASK allows starting
            // from a Context that is not an Activity.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            // Starts the installer only if some activity resolves the intent, so a device with
            // none does nothing instead of throwing ActivityNotFoundException.
            if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                context.startActivity(intent)
            }
        }
    }

    fun isMobileNetworkValid(context: Context): Boolean {
        return isPhoneNetworkValid(context, ConnectivityManager.TYPE_MOBILE)
    }

    private fun isPhoneNetworkValid(context: Context, type: Int): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A device with no network of this type gives false. CONNECTING counts as valid.
        val state = cm.getNetworkInfo(type)?.state ?: return false
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
    }

    fun isNetworkValid(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        // A null context or no active network gives false; this checks availability only, not
        // whether traffic actually gets through.
        return info != null && info.isAvailable
    }

    fun isWifiNetworkValid(context: Context): Boolean {
        return isPhoneNetworkValid(context, ConnectivityManager.TYPE_WIFI)
    }

    /**
     * 判断当前Network及Wifi是否可用
     *
     * @return
     */
    fun isWifiValid(context: Context): Boolean {
        val connectivityManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = connectivityManager.connectionInfo
        // An IP address of 0 means no address has been assigned, so Wi-Fi that is switched on but
        // not associated returns false.
        val ipAddress = wifiInfo?.ipAddress ?: 0
        return connectivityManager.isWifiEnabled && ipAddress != 0
    }

    fun sendMsg(handler: Handler, what: Int) {
        // obtainMessage takes a recycled Message already targeted at this handler; fields not set
        // by an overload keep their cleared defaults of 0 or null.
        val msg = handler.obtainMessage()
        msg.what = what
        handler.looper
        handler.sendMessage(msg)
    }

    fun sendMsg(handler: Handler, what: Int, arg1: Int) {
        val msg = handler.obtainMessage()
        msg.what = what
        msg.arg1 = arg1
        handler.looper
        handler.sendMessage(msg)
    }

    fun sendMsg(handler: Handler, what: Int, obj: Any?, arg1: Int) {
        val msg = handler.obtainMessage()
        msg.what = what
        msg.obj = obj
        msg.arg1 = arg1
        handler.looper
        handler.sendMessage(msg)
    }

    fun sendMsg(handler: Handler, what: Int, arg1: Int, arg2: Int) {
        val msg = handler.obtainMessage()
        msg.what = what
        msg.arg1 = arg1
        msg.arg2 = arg2
        handler.looper
        handler.sendMessage(msg)
    }

    fun sendMsg(handler: Handler, what: Int, obj: Any?) {
        val msg = handler.obtainMessage()
        msg.what = what
        msg.obj = obj
        handler.looper
        handler.sendMessage(msg)
    }

    fun getTestDeviceInfo(context: Context?): Array<String?> {
        // Slot 0 holds the device id and slot 1 the MAC; both stay null if the context is null or
        // DeviceConfig throws.
        val deviceInfo = arrayOfNulls<String>(2)
        try {
            val devIdShort: String?
            val mac: String?
            if (context != null) {
                devIdShort = DeviceConfig.getDeviceIdForGeneral(context) //设备的唯一标识
                deviceInfo[0] = devIdShort
                mac = DeviceConfig.getMac(context) //获取设备的 MAC 地址
                deviceInfo[1] = mac
                MyLog.i("设备={device_id:${deviceInfo[0]},mac:${deviceInfo[1]}}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceInfo
    }

    fun getRunningActivityName(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reads only the first task; each call needs the ActivityManager service and depends on
        // what getRunningTasks reports for the caller.
        val runningActivity = activityManager.getRunningTasks(1)
        if (runningActivity != null && runningActivity.size > 0 && runningActivity[0].topActivity != null) {
            val topActivity = runningActivity[0].topActivity //最顶部的activity
            val className = topActivity!!.className
            if (StrJavaUtil.isNotEmpty(className)) {
                // Strips the package part, so "com.a.b.MainActivity" gives "MainActivity". A name
                // with no dot has lastIndexOf -1, so the substring starts at 0 and the whole name
                // is returned.
                return className.substring(className.lastIndexOf(".") + 1)
            }
        }
        return ""
    }


    /**
     * 唤起导航
     *
     * @param context
     * @param title 名称
     * @param latLon 坐标
     */
    fun openMapToGuide(context: Context?, title: String?, latLon: LatLng?) {
        // Shows the toast only when none of the four map packages is installed; if any one is
        // present, a generic geo intent is sent and the system picks the handler.
        if (!isAvilible(context, PN_BAIDU_MAP) && !isAvilible(context, PN_GAODE_MAP)&&!isAvilible(context, PN_TENCENT_MAP)&&!isAvilible(context, PN_GOOGLE_MAP)) {
            ToastUtils.show("请安装第三方地图软件")
        } else {
            // With latitude 39.9, longitude 116.4 and title "Park", the URI is
            // "geo:39.9,116.4?q=Park".
            val uri = Uri.parse("geo:${latLon?.latitude},${latLon?.longitude}?q=$title")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * @param context
     * @param address
     */
    fun openGdMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_GAODE_MAP)) {
            // Uri.encode escapes the address, so "A B" becomes "A%20B" in the keyword parameter.
            val uri = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode(address)}&style=2")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package makes only that map app receive the intent, even if other apps
            // declare the same scheme.
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            context?.startActivity(intent)
        } else {
            ToastUtils.show("请安装高德地图")
        }
    }

    /**
     * 使用百度地图查找地址
     *
     * @param context
     * @param address
     */
    fun openBaiduMapToGuide(context: Context?, address: String?) {
        // A null context makes isAvilible false, so the install toast is shown rather than an
        // intent being sent.
        if (isAvilible(context, PN_BAIDU_MAP)) {
            val uri = Uri.parse("baidumap://map/geocoder?src=com.example.app&address=${Uri.encode(address)}")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装百度地图")
        }
    }
    /**
     * 使用腾讯地图搜索地址
     *
     * @param context
     * @param address
     */
    fun openTencentMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_TENCENT_MAP)) {
            val uri = Uri.parse("qqmap://map/search?keyword=${Uri.encode(address)}")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装腾讯地图")
        }
    }
    /**
     * 使用谷歌地图路线规划功能
     *
     * @param context
     * @param address
     */
    fun openGoogleMapToGuide(context: Context?, address: String?) {
        if (isAvilible(context, PN_GOOGLE_MAP)) {
            val uri = Uri.parse("google.navigation:q=$address")
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            ToastUtils.show("请安装谷歌地图")
        }
    }



    /**
     * 判断地图APP是否安装
     *
     * @param context
     * @param pgName
     * @return
     */
    private fun isAvilible(context: Context?, pgName: String): Boolean {
        if (context != null) {
            val packageManager = context.packageManager
            // Builds the full list of installed package names and then checks membership, so each
            // call costs one package-manager query.
            val packages = packageManager?.getInstalledPackages(0) ?: mutableListOf<PackageInfo>()
            val packageNames: MutableList<String> = ArrayList()
            // 收集已安装应用的包名
            if (packages.isNotEmpty()) {
                for (i in packages.indices) {
                    val packageName = packages[i].packageName
                    packageNames.add(packageName)
                }
            }
            return packageNames.contains(pgName)
        }
        return false

    }

    /**
     * 获取通讯录联系人的手机号
     */
    fun getMobilePhone(context: Context?, contactUri: Uri): String? {
        // Stays "" when no number is found. Exceptions such as reading an empty cursor are caught,
        // so the caller sees "" in those cases too.
        var phoneNo: String? = ""
        try {
            val cursor = context?.contentResolver?.query(contactUri, null, null, null, null)
            if (cursor != null) cursor.use {
                cursor.moveToFirst()
                // Takes the _ID of the picked contact so the phone table can be filtered by
                // CONTACT_ID in the next query.
                val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val phones = context!!.contentResolver
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(hasPhone), null)
                if (phones != null) phones.use {
                    // Uses only the first phone row, so a contact with several numbers yields just
                    // one of them.
                    phones.moveToFirst()
                    val index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    if (index != -1) {
                        phoneNo = phones.getString(index)
                        if (StrJavaUtil.isNotEmpty(phoneNo)) {
                            // Removes separators, so "12-34 56" becomes "123456".
                            phoneNo = phoneNo?.replace("-", "")?.replace(" ", "")
                        }
                    }
                }
                phones?.close()
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return phoneNo
    }

    /**
     * @param picker 选择器
     * @param color  默认颜色 Color.parseColor("#EEEDED")
     * @param height 默认1
     */
    fun setPickerDividerStyle(picker: NumberPicker, color: Int = Color.parseColor("#EEEDED"), height: Float = 1f) {
        try {
            val clazz = NumberPicker::class.java
            // Scans NumberPicker's own declared fields by reflection for mDivider,
            // mSelectionDivider or any name containing lowercase "divider".
            clazz.declaredFields.forEach {
                if (it.name == "mDivider" || it.name == "mSelectionDivider" || it.name.contains("divider")) {
                    it.isAccessible = true
                    val colorDrawable = ShapeDrawable(RectShape())
                    colorDrawable.paint.color = color
                    // The height goes through SizeJavaUtils.dp2px with the picker's context, so
                    // the default of 1 becomes that helper's pixel value for the device.
                    colorDrawable.intrinsicHeight = SizeJavaUtils.dp2px(picker.context, height)
                    it.set(picker, colorDrawable)
                    picker.invalidate()
                    // Stops after the first matching field, so at most one divider drawable is
                    // replaced per call.
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareImg(activity: Activity, bitmap: Bitmap?) {
        try {
            // insertImage saves the bitmap to the shared image store and returns its content URI
            // as text. If it returns null, Uri.parse throws and the catch below ends the share
            // silently.
            val uri: Uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, null, null))
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Wrapping in a chooser asks the user for a target each time instead of using a saved
            // default.
            activity.startActivity(Intent.createChooser(shareIntent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareText(activity: Activity, shareUrl: String?) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            // The subject is fixed; only the text body comes from the caller.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "示例应用")
            shareIntent.type = "text/plain"
            activity.startActivity(Intent.createChooser(shareIntent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareBrowser(activity: Activity?, shareUrl: String?) {
        try {
            // An empty or null URL does nothing, and a null activity makes the start call a no-op.
            if (StrJavaUtil.isNotEmpty(shareUrl)) {
                val uri = Uri.parse(shareUrl)
                val it = Intent(Intent.ACTION_VIEW, uri)
                activity?.startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
