package com.lib.app.core.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class GoToScoreUtils {
    /**
     * Prefix for store detail links; the target package name is appended directly, and
     * getInstalledMarketPkgs uses the bare prefix as a probe URI.
     */
    private final static String schemaUrl = "market://details?id=";
    /**
     * Names one fixed store's package and activity class explicitly, so no other handler can
     * receive the link. If that activity is not present, startActivity throws
     * ActivityNotFoundException and a short toast is shown instead. No FLAG_ACTIVITY_NEW_TASK is
     * added here, so the context must be one that may start activities without it, such as an
     * Activity.
     */
    public static void goToMarketQQ(Context context,String pkgName) {

        try {
            Uri uri = Uri.parse(schemaUrl + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.setClassName("com.tencent.android.qqdownloader","com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装应用宝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the installed store packages first, in the order PackageManager reported them,
     * followed by each of the 13 fixed packages not already listed. For example, if the query
     * finds [p, q] and only q is in the fixed list, q is dropped from the fixed list and the
     * result is [p, q] followed by the other 12 fixed entries.
     */
    public static ArrayList<String> getInstallAppMarkets(Context context) {
        ArrayList<String> marketPkgs = new ArrayList<String>();
        {
            marketPkgs.add("com.xiaomi.market"); // 小米
            marketPkgs.add("com.lenovo.leos.appstore"); // 联想
            marketPkgs.add("com.oppo.market"); // oppo
            marketPkgs.add("com.tencent.android.qqdownloader"); // 应用宝
            marketPkgs.add("com.qihoo.appstore"); // 360
            marketPkgs.add("com.baidu.appsearch"); // 百度
            marketPkgs.add("com.huawei.appmarket"); // 华为
            marketPkgs.add("com.wandoujia.phoenix2"); // 豌豆荚
            marketPkgs.add("com.hiapk.marketpho");
            marketPkgs.add("com.bbk.appstore"); // vivo
            marketPkgs.add("com.pp.assistant"); // pp
            marketPkgs.add("com.android.vending"); // Google play
            marketPkgs.add("com.dragon.android.pandaspace"); // 91
        }
        ArrayList<String> installList = getInstalledMarketPkgs(context);
        // Removing the installed entries from the fixed list first keeps a store from appearing
        // twice once the two lists are joined.
        marketPkgs.removeAll(installList);
        installList.addAll(marketPkgs);
        return installList;
    }
    /**
     * 获取 手机已安装的商店
     */
    public static ArrayList<String> getInstalledMarketPkgs(Context context) {
        // Collects the package of each activity that can VIEW the bare market scheme in the
        // default category. A null context yields an empty list. A package is added once per
        // matching activity, so it can repeat.
        ArrayList<String> pkgs = new ArrayList<String>();
        if (context == null) {
            return pkgs;
        }
        // The probe URI carries no id, so the query matches handlers of the scheme itself rather
        // than of any particular app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(schemaUrl);
        intent.setData(uri);
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> infos = pManager.queryIntentActivities(intent, 0);
        if (infos != null && infos.size() != 0) {
            String pkgName = "";
            int size = infos.size();
            for (int i = 0; i < size; i++) {
                // If reading one entry fails, pkgName is reset to empty so that entry is skipped
                // instead of re-adding the previous entry's package.
                try {
                    ActivityInfo activityInfo = infos.get(i).activityInfo;
                    pkgName = activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                    pkgName = "";
                }
                if (!TextUtils.isEmpty(pkgName)) {
                    pkgs.add(pkgName);
                }
            }
            for (int i = 0 ; i< pkgs.size(); i++){
                String items = pkgs.get(i);

            }
        }
        return pkgs;
    }
    /**
     * Store package identifiers that getBrandName returns and startMarket probes;
     * SUONI_PACKAGE_NAME and GOOGLE_PACKAGE_NAME hold the same value.
     */
    public static class PACKAGE_NAME {
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        // 华为
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        // 联想
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        // OPPO
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        // 腾讯
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        // VIVO
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        // 索尼
        public static final String SUONI_PACKAGE_NAME = "com.android.vending";
        // 360市场
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";

        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";

        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";

        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";

        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";

        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";

        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";

        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";

        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";

        public static final String ZTE_PACKAGE_NAME = "zte.com.market";


    }
    /**
     * Upper-case brand strings that getBrandName compares with the upper-cased Build.BRAND by
     * exact match; a brand absent here gets no store mapping.
     */
    public static class BRAND {
        // 360
        public static final String QH360_BRAND = "360";
        // 联想
        public static final String LENOVO_BRAND = "LENOVO";
        // 谷歌
        public static final String GOOGLE_BRAND = "GOOGLE";
        // 小米
        public static final String XIAOMI_BRAND = "XIAOMI";
        // 华为
        public static final String HUAWEI_BRAND = "HUAWEI";
        // OPPO
        public static final String OPPO_BRAND = "OPPO";
        // VIVO
        public static final String VIVO_BRAND = "VIVO";
        // 小辣椒
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        // 魅族
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String HTC_BRAND = "HTC";
        public static final String SONY_BRAND = "SONY";

        public static final String HONOR_BRAND = "HONOR";
        // zuk
        public static final String ZUK_BRAND = "ZUK";
        // 中兴
        public static final String ZTE_BRAND = "ZTE";
        // nubia
        public static final String NIUBIA_BRAND = "NUBIA";

        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        // meitu
        public static final String MEITU_BRAND = "MEITU";


    }
    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg
     *            目标App的包名
     * @param marketPkg
     *            应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public static void launchAppDetail(Context context,String appPkg, String marketPkg) {
        // A null or empty appPkg returns without starting anything. With marketPkg empty no
        // package is set, so Android resolves any store that handles the link and shows its
        // chooser when several match. Otherwise only that store is eligible, and its absence is
        // logged through the ActivityNotFoundException handler.
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // Starting an activity from a context that is not an Activity throws unless the intent
            // asks for a new task, so this flag lets callers pass an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            MyLog.i("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i("MarketTools", "其他错误：" + e.getMessage());
        }
    }
    /**
     * 判断包名对应的应用是否已安装
     *
     * @param pkgName
     *            包名
     */
    public static boolean isPkgInstalled(Context context,String pkgName) {
        // Asks PackageManager for the package's info; NameNotFoundException means it is not
        // installed, and the result is then false. An empty name skips the query and also gives
        // false. The lookup holds the context's monitor, so concurrent calls on the same context
        // run one at a time.
        PackageInfo packageInfo = null;
        if (!"".equals(pkgName) && pkgName.length() > 0) {
            try {
                synchronized (context) {
                    packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
        }
        return packageInfo != null;
    }

    public static void startMarket(Context context) {
        // Opens the store page of the calling app itself by passing the context's own package
        // name.
        startMarket(context, context.getPackageName());
    }

    /**
     * @param pkg
     *            applicationId
     * @return true 操作正常, false 没有找到对应的应用市场
     */
    public static boolean startMarket(Context context, String pkg) {

        try {
            // Upper-casing lets a brand reported in any letter case match the upper-case BRAND
            // constants.
            String brand = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(brand)) {
                MyLog.i("MarketTools", "没有读取到手机厂商~~");
                return false;
            }
            // An empty result means getBrandName has no store for this brand. The four fixed
            // stores below are then checked in order, and the first installed one is used without
            // checking the rest.
            String brandName = getBrandName(brand);
            if (brandName == null || "".equals(brandName)) {
                if (isPkgInstalled(context,PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
                    startMarket(context,pkg, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                    return true;
                } else if (isPkgInstalled(context,PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    startMarket(context,pkg, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                } else if (isPkgInstalled(context,PACKAGE_NAME.HUAWEI_PACKAGE_NAME)) {
                    startMarket(context,pkg, PACKAGE_NAME.HUAWEI_PACKAGE_NAME);
                    return true;
                } else if (isPkgInstalled(context,PACKAGE_NAME.XIAOMI_PACKAGE_NAME)) {
                    startMarket(context,pkg, PACKAGE_NAME.XIAOMI_PACKAGE_NAME);
                    return true;
                }

            }
            // 启动到目标应用市场

            startMarket(context,pkg, brandName);
            // Reached for a mapped brand, or for an unmapped one when none of the four stores is
            // installed. In that second case brandName is empty, so launchAppDetail sets no
            // package and the system picks the store. true only means a launch was attempted,
            // because launchAppDetail catches its own launch failures.
            return true;

        } catch (ActivityNotFoundException anfe) {
            MyLog.i("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            MyLog.i("MarketTools", "其他错误：" + e.getMessage());
        }
        // Reached only when an exception escapes the brand lookup or store checks above.
        return false;
    }
    /**
     * 启动到应用商店app详情界面
     *
     * @param context
     *            目标应用所在的context
     * @param appPkg
     *            目标App的包名
     * @param marketPkg
     *            应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public static void startMarket(Context context, String appPkg, String marketPkg) {
        try {
            launchAppDetail(context,appPkg, marketPkg);
        } catch (ActivityNotFoundException anfe) {
            MyLog.i("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            MyLog.i("MarketTools", "其他错误：" + e.getMessage());
        }
    }

    private static String getBrandName(String brand) {
        // Maps an upper-case brand to a store package by exact string match; several brands share
        // one store, such as HONOR_BRAND and HUAWEI_BRAND. A brand that is not listed returns the
        // empty string rather than null.
        String brandName = "";

        if (BRAND.XIAOMI_BRAND.equals(brand)) {
            // 小米
            brandName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.HUAWEI_BRAND.equals(brand)) {
            // 华为
            brandName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.QH360_BRAND.equals(brand)) {
            // 360
            brandName = PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (BRAND.LENOVO_BRAND.equals(brand)) {
            // 联想
            brandName = PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(brand)) {
            // OPPO
            brandName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }  else if (BRAND.VIVO_BRAND.equals(brand)) {
            // VIVO
            brandName = PACKAGE_NAME.VIVO_PACKAGE_NAME;
        }  else if (BRAND.XIAOLAJIAO_BRAND.equals(brand)) {
            // 小辣椒
            brandName = PACKAGE_NAME.ZHUOYI_PACKAGE_NAME; // 卓易
        }  else if (BRAND.MEIZU_BRAND.equals(brand)) {
            // 魅族
            brandName = PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        }  else if (BRAND.HONOR_BRAND.equals(brand)) {
            // 荣耀
            brandName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }  else if (BRAND.ZTE_BRAND.equals(brand)) {
            // 中兴
            brandName = PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(brand)) {
            // 努比亚
            brandName = PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(brand)) {
            // 一加 OnePlus
            brandName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }  else if (BRAND.MEITU_BRAND.equals(brand)) {
            // 美图
            brandName = PACKAGE_NAME.MEITU_PACKAGE_NAME;
        }  else if (BRAND.SONY_BRAND.equals(brand)) {
            // 索尼
            brandName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }  else if (BRAND.GOOGLE_BRAND.equals(brand)) {
            // 谷歌
            brandName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }
        return  brandName;
    }
    private static String getDeviceBrand() {
        // Returned exactly as the device build reports it; upper-casing happens in startMarket.
        String brand = Build.BRAND;

        return  brand;
    }

}
