/*
 * Static helpers used across the app: list and language checks, Handler message sending, reading
 * the phone's contacts, foreground detection, flight service charge calculation with its rounding,
 * airline code comparison, delivery type labels, number and time formatting, and showing or hiding
 * the soft keyboard. The methods keep no state of their own. The language flag is read from
 * SPUtil, and contacts are read through the application context held by HSAppliction.
 */
package com.zenvevan.melvelin.util;

import com.lib.app.core.tool.SPUtil;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightServiceCharge;
import com.zenvevan.melvelin.common.HSAppliction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommonUtils {
    public static <T> boolean isListNotEmpty(List<T> alist) {
        // Null and empty both count as empty.
        return alist != null && alist.size() > 0;
    }

    public static boolean isEnglish() {
        // Reads the stored "isEnglish" preference, which defaults to false when it was never
        // saved.
        return SPUtil.get("isEnglish", false);
    }

    /**
     * Each sendMsg overload takes a pooled Message from the handler, sets what plus the given args
     * or object, and queues it for the handler's thread.
     */
    public static void sendMsg(Handler handler, int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.getLooper();
        handler.sendMessage(msg);
    }

    public static void sendMsg(Handler handler, int what, int arg1) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        handler.getLooper();
        handler.sendMessage(msg);
    }


    public static void sendMsg(Handler handler, int what, Object obj, int arg1) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        msg.arg1 = arg1;
        handler.getLooper();
        handler.sendMessage(msg);
    }

    public static void sendMsg(Handler handler, int what, int arg1, int arg2) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        handler.getLooper();
        handler.sendMessage(msg);
    }

    public static void sendMsg(Handler handler, int what, Object obj) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        handler.getLooper();
        handler.sendMessage(msg);
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public static List<ContactBean> getLocalContacts() {
        // Needs the contacts read permission, which the platform requires for these queries.
        List<ContactBean> loacalList = new ArrayList<>();
        ContentResolver resolver = HSAppliction.context.getContentResolver();

        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        if (phoneCursor != null) {
            // For each contact row, two more queries fetch that contact's phone numbers and email
            // addresses by contact ID.
            while (phoneCursor.moveToNext()) {

                //得到联系人ID
                String contactId = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                ContactBean bean = new ContactBean();
                // 得到联系人名称
                bean.RealName = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 得到手机号码
                Cursor phones = resolver.query(Phone.CONTENT_URI, null,
                        Phone.CONTACT_ID + " = " + contactId, null,
                        null);
                // Each row overwrites PhoneNumber, so a contact with several numbers keeps only
                // the last one, and a contact with none keeps null.
                while (phones.moveToNext()) {
                    bean.PhoneNumber = phones
                            .getString(phones
                                    .getColumnIndex(Phone.NUMBER));
                }
                // sortLetters holds the result of PinYinUtil.getHeadCharPinYin for the display
                // name.
                bean.sortLetters = PinYinUtil.getInstance()
                        .getHeadCharPinYin(bean.RealName);

                //得到Email地址
                Cursor emails = resolver
                        .query(Email.CONTENT_URI,
                                null,
                                Email.CONTACT_ID + " = " + contactId,
                                null, null);

                if (emails != null) {
                    while (emails.moveToNext()) {
                        // As with phone numbers, only the last email found is kept.
                        bean.Email = emails
                                .getString(emails
                                        .getColumnIndex(Email.DATA));
                    }
                }
                // The per-contact cursors are closed inside the loop, so they do not pile up
                // across contacts.
                phones.close();
                emails.close();
                loacalList.add(bean);
            }
            phoneCursor.close();
        }
        return loacalList;
    }

    public static LinkedList<EmployeeBean> copyEmployeeBeanList(List<EmployeeBean> files) {
        // Copies only the list; the EmployeeBean objects are shared with the source list.
        return new LinkedList<>(files);
    }

    /**
     * 返回当前程序是否在前台运行的状态
     * @param context      上下文
     * @return true：前台    false：后台
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        // A process counts only if its name equals the package name and it has foreground
        // importance.
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // The platform can return null here, and that case is treated as running in the
        // background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据服务费算服务费金额单架次
     */
    public static double getFlightServicePrice(FlightServiceCharge charge, FlightBean model) {
        double servicePrice = 0;
        // Types 0 and 1 use ServiceCharge as a fixed amount, type 2 treats it as a percentage of
        // the cabin price, and any other type gives zero; e.g. a cabin price of 1000 with a charge
        // of 5 under type 2 gives 1000 * 5 * 0.01, about 50, which rounds to 50.
        if (charge.ServiceChargeType == 0 || charge.ServiceChargeType == 1) {
            servicePrice = charge.ServiceCharge;
        } else if (charge.ServiceChargeType == 2) {
            servicePrice = roundServiceCharge(model.getCabinBean().CabinPrice * charge.ServiceCharge * 0.01);
        }
        return servicePrice;
    }

    /**
     * Rounds a non-negative price to a whole number using its first two decimals: a first decimal
     * of 6 or more rounds up, 4 or less rounds down, and 5 rounds up unless the second decimal is
     * 0 and the whole part is even; e.g. 12.5 gives 12, 13.5 gives 14, 12.53 gives 13 and 12.7
     * gives 13.
     */
    public static int roundServiceCharge(double price) {
        //四舍六入，逢五看后一位及整数位奇偶
        int unitsDigits = (int) ((price - (int) price) * 100);
        int tensDigit = unitsDigits / 10;    //十位数

        if (tensDigit >= 6) {
            return (int) price + 1;
        } else if (tensDigit <= 4) {
            return (int) price;
        } else {
            int bitDigit = unitsDigits % 10;        //个位数
            if (bitDigit == 0 && (int) price % 2 == 0) {
                return (int) price;
            } else {
                return (int) price + 1;
            }
        }
    }

    /*判断是否为同一家航空公司，FU 按 FM 处理*/

    public static boolean isSameAirlineCode(FlightBean goFlightModel, FlightBean backFlightModel) {
        // Both codes must be non-null, and the comparison is case sensitive.
        String goCode = goFlightModel.getAirlineCode().equals("FU") ? "FM" : goFlightModel.getAirlineCode();
        String backCode = backFlightModel.getAirlineCode().equals("FU") ? "FM" : backFlightModel.getAirlineCode();
        return goCode.equals(backCode);
    }

    public static String getDeliverTypeName(int type) {
        String DeliverTypeName = "";
        // Types outside 1 to 8 give an empty string.
        switch (type) {
            case 1:
                DeliverTypeName = "当天配送";
                break;
            case 2:
                DeliverTypeName = "自取";
                break;
            case 3:
                DeliverTypeName = "无需配送";
                break;
            case 4:
                DeliverTypeName = "隔天配送";
                break;
            case 5:
                DeliverTypeName = "一周配送";
                break;
            case 6:
                DeliverTypeName = "一月配送";
                break;
            case 7:
                DeliverTypeName = "半月配送";
                break;
            case 8:
                DeliverTypeName = "其他";
                break;
        }

        return DeliverTypeName;

    }

    public static String getPrettyNumber(String number) {

        // Strips trailing zeros and prints in plain notation without exponents: "100.00" gives
        // "100" and "2.50" gives "2.5"; a string that is not a number throws
        // NumberFormatException, and null also throws.
        String plainString = BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
        if (plainString.equals("0.0")) {
            plainString = "0";
        }
        return plainString;

    }

    /**
     * Expects hours and minutes separated by a colon; e.g. "02:30" gives 2 and 30, each followed
     * by the hour or minute character; input without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getMD(String md){
        String M,D;
        String[] stop = md.split(":");
        M = stop[0];
        D = stop[1];
        return getPrettyNumber(M)+"时"+getPrettyNumber(D)+"分";
    }

    public static void hideInput(Context context, EditText editText) {
        InputMethodManager inputmanger = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showInput(Context context, EditText editText) {
        InputMethodManager imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

}
