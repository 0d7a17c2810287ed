/*
 * Groups stateless Android helpers on one singleton object: reading the app label, a contact's
 * phone number, the top activity name and the status bar height; starting installer, URI, map and
 * share intents; checking packages, network and permissions; posting Handler messages; and
 * restyling a NumberPicker divider by reflection. Several methods catch and print exceptions, then
 * return an empty string, null, false or a default instead of throwing. openAlipayWithFallback
 * relies on openUri's boolean result, and navigateWithMap calls isPackageInstalled once per map
 * package before launching a geo: URI. No state is kept between calls.
 */
package com.lib.app.core.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.provider.ContactsContract
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.amap.api.maps.model.LatLng
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import app.util.DensityUtils
import com.custom.util.StrUtil
import java.io.File
import java.net.URLEncoder

object AndroidUtils {
    /**
     * Context获取APP应用名称
     * @param context 上下文
     * @return 返回对应包的应用名称；没有上下文时返回空字符串，获取失败返回null
     */
    fun getAppName(context: Context?): String? {
        // Falls back to the app-wide context from AppGlobals; only when both are null does the
        // method return an empty string rather than null.
        val ctx = context ?: AppGlobals.getAppContext()
        if (ctx == null) {
            return ""
        }
        try {
            val packageManager = ctx.packageManager
            val packageInfo = packageManager?.getPackageInfo(ctx.packageName, 0)
            // labelRes is the string resource id of the application label; a missing PackageInfo
            // leaves it null and the method returns null, while an id with no string resource
            // makes getString throw, which the catch also turns into null.
            val labelRes = packageInfo?.applicationInfo?.labelRes
            return labelRes?.let { ctx.resources?.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 从通讯录获取手机号码
     * @param context Context
     * @param contactUri Uri
     * @return String
     */
    @SuppressLint("Range")
    fun getPhoneNumberFromContact(context: Context?, contactUri: Uri): String {
        var phone = ""
        var cursor: Cursor? = null
        var phoneCursor: Cursor? = null
        try {
            // The first query resolves the picked contact URI to its row so that its _ID can key
            // the phone lookup.
            cursor = context?.contentResolver?.query(contactUri, null, null, null, null)
            if (cursor != null) {
                // Only the first row of each cursor is read; if a cursor is empty, the reads that
                // follow fail into the catch and the method returns an empty string.
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val contactId = cursor.getString(columnIndex)
                // Phone rows are matched by CONTACT_ID through a bound argument; when a contact
                // has several numbers, only the first returned row is used.
                phoneCursor = context?.contentResolver?.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId), null
                )
                if (phoneCursor != null) {
                    phoneCursor.moveToFirst()
                    val numberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    if (numberIndex != -1) {
                        phone = phoneCursor.getString(numberIndex)
                        if (StrUtil.isNotEmpty(phone)) {
                            // Removes dashes and spaces, so "12-34 56" becomes "123456".
                            phone = phone.replace("-", "").replace(" ", "")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both cursors are closed in finally whether or not the lookup threw; the phone cursor
            // is closed first.
            phoneCursor?.close()
            cursor?.close()
        }
        return phone
    }

    fun getTopActivityName(context: Context): String {
        val activityManager = context.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        // Requests at most one task, and only its top activity is examined.
        val runningTaskInfos = activityManager.getRunningTasks(1)
        if (runningTaskInfos != null && runningTaskInfos.size > 0) {
            if (runningTaskInfos[0].topActivity != null) {
                val className: String = runningTaskInfos[0].topActivity?.className ?: ""
                if (StrUtil.isNotEmpty(className)) {
                    // Keeps the text after the last dot, so "com.a.b.MainActivity" gives
                    // "MainActivity"; an empty list or a missing top activity gives an empty
                    // string.
                    return className.substring(className.lastIndexOf(".") + 1)
                }
            }
        }
        return ""
    }



    /**
     * 获取状态高度
     * @param activity Activity
     * @return Int
     */
    fun getStatusBarHeight(activity: Activity?): Int {
        // 24 is returned only when activity is null; with an activity the result is the platform
        // dimen in pixels, or 0 when that resource id is not found.
        var result = 24
        if (activity != null) {
            val resources = activity.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            } else {
                result = 0
            }
        }
        return result
    }
    /**
     * 安装应用
     * @param context Context
     * @param path String
     */
    fun installApk(context: Context, path: String?) {
        // A null or empty path builds no URI and starts nothing.
        val path = path ?: ""
        val intent = Intent()
        if (StrUtil.isNotEmpty(path)) {
            val file = File(path)
            intent.setAction(Intent.ACTION_VIEW)
            //参数2要和menifest的authorities相同
            val contentUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file
            )
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            // NEW_TASK lets a non-Activity context start the installer, and the read grant lets
            // the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val list: List<ResolveInfo> =
                context.getPackageManager()
                    .queryIntentActivities(intent, 0)
            // The installer is started only when some activity resolves the package-archive view
            // intent, so an unhandled intent is never launched here.
            if (list != null && list.size > 0) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * 判断应用是否安装
     * @param context Context
     * @param packageName String
     * @return Boolean
     */
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        if (context != null) {
            val pm = context.packageManager
            // Builds the full list of installed package names and checks membership, so each call
            // scans every package; navigateWithMap makes up to four such calls.
            val packagesInfos =
                pm?.getInstalledPackages(0) ?: ArrayList<PackageInfo>()
            val list = ArrayList<String?>()
            // 获取所有手机安装app包名列表
            if (packagesInfos.size > 0) {
                for (i in packagesInfos.indices) {
                    list.add(packagesInfos[i].packageName)
                }
            }
            // 判断安装的软件中是否包含需要打开的软件
            return list.contains(packageName)
        }
        return false
    }

    /**
     * 判断网络是否连接 需要ACCESS_NETWORK_STATE权限
     * @param context
     * @return
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // 获取网络连接管理对象
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager?

        // 获取当前的网络状态，如果为null，返回false
        val info = connectivityManager?.activeNetworkInfo
        // A null context, a missing service or no active network all yield false; otherwise the
        // result is the active network's isAvailable flag.
        return info != null && info.isAvailable
    }

    /**
     * 检测是否有相应权限，true代表没有
     * @param context Context?
     * @param permissions Array<out String>
     * @return Boolean
     */
    fun lacksPermissions(context: Context?, vararg permissions: String): Boolean {
        //无上下文直接返回true
        if (context == null) {
            return true
        }

        //循环权限
        for (permission in permissions) {
            val res: Int = ContextCompat.checkSelfPermission(context, permission)
            // Returns true on the first denied permission; when no permissions are passed the loop
            // is skipped and the result is false.
            if (res == PackageManager.PERMISSION_DENIED) {
                return true
            }
        }
        return false
    }

    /**
     * 首选打开支付宝，按方案
     * @param context Activity
     * @param alipayScheme 支付宝链接，http(s)链接会包装成支付宝打开的链接
     * @param onLaunchResult 打开结果回调，成功时为空字符串
     * @return Boolean true 调起支付宝，false 未调起支付宝
     */
    fun openAlipay(
        context: Activity,
        alipayScheme: String?,
        onLaunchResult: (String) -> Unit
    ): Boolean {
        try {
            // A blank or null scheme returns false without calling onLaunchResult.
            if (StringUtils.isBlankOrNull(alipayScheme)) return false

            val raw = alipayScheme ?: ""
            val target =
                if (raw.startsWith("http://") || raw.startsWith("https://")) {
                    val encoded = URLEncoder.encode(raw, "UTF-8")
                    "alipays://platformapi/startapp?appId=20000067&url=$encoded"
                } else {
                    raw
                }

            val i = Intent(Intent.ACTION_VIEW, Uri.parse(target)).apply {
                // Pinning the package means only that app can resolve the intent, so no browser or
                // other handler is offered.
                setPackage("com.eg.android.AlipayGphone")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // resolveActivity returns null when the pinned package is absent or cannot handle the
            // URI; the callback then gets a failure message and nothing is started.
            if (i.resolveActivity(context.packageManager) != null) {
                context.startActivity(i)
                // An empty string signals success, and every failure that reaches the callback
                // passes a non-empty message.
                onLaunchResult("")
                return true
            } else {
                onLaunchResult("支付宝打开失败无法处理")
                return false
            }
        } catch (e: ActivityNotFoundException) {
            onLaunchResult("支付宝打开失败1${e.message}")
        } catch (e: Exception) {
            onLaunchResult("支付宝打开失败2${e.message}")
        }

        // Reached only after one of the catch blocks has reported the failure.
        return false
    }

    /**
     * 使用备用方案打开支付宝
     * @param context Activity
     * @param alipayScheme 支付宝协议
     * @param alipaySchemeOnly 支付宝协议打开失败时使用的备用链接
     */
    fun openAlipayWithFallback(context: Activity, alipayScheme: String?, alipaySchemeOnly: String?) {
        // Nothing happens when the primary scheme is blank, even if a fallback link is given.
        if (!StringUtils.isBlankOrNull(alipayScheme)) {
            val raw = alipayScheme ?: ""
            val target = if (raw.startsWith("http://") || raw.startsWith("https://")) {
                val encoded = URLEncoder.encode(raw, "UTF-8")
                "alipays://platformapi/startapp?appId=20000067&url=$encoded"
            } else {
                raw
            }
            // The target is wrapped the same way as in openAlipay, but openUri pins no package;
            // the fallback is opened only when openUri returns false, which happens only when it
            // caught an exception.
            if (!openUri(context, target) && StringUtils.hasText(alipaySchemeOnly)) {
                openUri(context, alipaySchemeOnly)
            }
        }
    }

    /**
     * Opens [uri] with [Intent.ACTION_VIEW] if it has text.
     *
     * @return `true` unless an exception occurs, `false` on exception.
     */
    fun openUri(context: Activity, uri: String?) : Boolean {
        try {
            // A blank uri starts nothing and still returns true.
            if (StringUtils.hasText(uri)) {
                Intent(Intent.ACTION_VIEW, uri!!.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(this)
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 调起第三方地图显示目标位置
     * @param context Context
     * @param endTitile String
     * @param endPoint LatLng
     */
    fun navigateWithMap(context: Context?, endTitile: String?, endPoint: LatLng?) {
        // The geo intent is started only if at least one of four map app packages is installed;
        // otherwise a deduplicated toast is shown.
        if (!isPackageInstalled(context, "com.baidu.BaiduMap")
            && !isPackageInstalled(context, "com.autonavi.minimap")
            && !isPackageInstalled(context, "com.tencent.map")
            && !isPackageInstalled(context, "com.google.android.apps.maps")
        ) {
            //如果没有安装任何地图应用
            ToastUtils.showDeduplicated("请安装第三方地图软件")
            return
        } else {
            val endLat: Double? = endPoint?.latitude
            val endLng: Double? = endPoint?.longitude
            val uri =
                "geo:$endLat,$endLng?q=$endTitile".toUri()
            if (context != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            return
        }
    }

    /**
     * 发送空消息
     * @param handler Handler
     * @param what Int
     */
    fun sendWhat(handler: Handler, what: Int) {
        // obtainMessage takes a Message from the shared pool with this handler as its target;
        // sendMessage queues it for delivery on the handler's looper.
        val msg = handler.obtainMessage()
        msg.what = what
        val looper = handler.looper
        handler.sendMessage(msg)
    }
    /**
     * 发送arg1消息
     * @param handler Handler
     * @param what Int
     * @param arg1 Int
     */
    fun sendMessageWithArg(handler: Handler, what: Int, arg1: Int) {
        val msg = handler.obtainMessage()
        msg.what = what
        // arg1 carries an int without needing a payload object.
        msg.arg1 = arg1
        val looper = handler.looper
        handler.sendMessage(msg)
    }
    /**
     * 发送带对象的消息
     * @param handler Handler
     * @param what Int
     * @param obj Any?
     */
    fun sendMessageWithObj(handler: Handler, what: Int, obj: Any?) {
        val msg = handler.obtainMessage()
        msg.what = what
        // obj is passed by reference to the receiving handleMessage, which must cast it.
        msg.obj = obj
        val looper = handler.looper
        handler.sendMessage(msg)
    }

    /**
     * 设置分割线(通过反射改变其中mSelectionDivider属性）
     * @param picker NumberPicker
     * @param color Int
     * @param dividerHeight Float
     */
    fun setPickerDividerColor(
        picker: NumberPicker,
        color: Int = Color.parseColor("#EEEDED"),
        dividerHeight: Float = 1f
    ) {
        try {
            // Only fields declared on NumberPicker itself are scanned, not those of its
            // superclasses.
            val pickerFields = NumberPicker::class.java.declaredFields
            for (field in pickerFields) {
                // Fields are tried in declaration order, and the first one whose name matches
                // either test is replaced, after which the loop stops; if that field cannot hold a
                // Drawable, set throws and the catch leaves the picker unchanged.
                if (field.name ==   "mDivider" || field.name == "mSelectionDivider") {
                    field.isAccessible = true
                    val divider = ShapeDrawable(RectShape())
                    divider.paint.color = color
                    //顺便把分割线的高度也给改一下
                    divider.intrinsicHeight = DensityUtils.dpToPxWithContext(picker.context, dividerHeight)
                    field.set(picker, divider)
                    // invalidate makes the picker redraw with the new drawable.
                    picker.invalidate()
                    break
                }else if(field.name.contains("divider")){
                    field.isAccessible = true
                    val divider = ShapeDrawable(RectShape())
                    divider.paint.color = color
                    //顺便把分割线的高度也给改一下
                    divider.intrinsicHeight = DensityUtils.dpToPxWithContext(picker.context, dividerHeight)
                    field.set(picker, divider)
                    picker.invalidate()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开网页
     * @param activity Activity?
     * @param url String?
     */
    fun openUrl(activity : Activity?,url : String?){
        try {
            // An empty url or a null activity starts nothing, and a URL that no app can handle
            // throws ActivityNotFoundException, which is caught and printed.
            if(StrUtil.isNotEmpty(url)){
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity?.startActivity(intent)
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 分享文本
     * @param activity Activity
     * @param shareText String?
     */
    fun shareText(activity : Activity,shareText : String?){
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.putExtra(Intent.EXTRA_SUBJECT, "示例应用")
            intent.type = "text/plain"

            // Wrapping the intent in a chooser shows the app picker on every call rather than
            // going to a remembered default.
            val chooser = Intent.createChooser(intent, "分享")
            activity.startActivity(chooser)
        } catch (e : Exception){
            e.printStackTrace()
        }
    }
}
