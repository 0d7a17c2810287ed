/*
 * Holds the signed-in user's profile, company data and feature flags, and stores them in the
 * private SharedPreferences file "share_data_test". The Context constructor reads every field back
 * from that file, and saveSharePreference writes them all to the same keys through
 * HSAppliction.context. The set in mapType is stored as one "|"-joined string under "MapType":
 * mapToString builds it when saving and stringToMap rebuilds it when loading. containsKey answers
 * membership questions against that set. An instance made with the no-arg constructor has a null
 * mapType until setMapType is called, so call setMapType before saving to keep the set.
 */
package com.zenvevan.melvelin.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginResultBean {

    public String UID;
    public String CMPID;
    public String AuthToken;
    public String UserRealName;
    public String UserCellphone;
    public String CompanyLogoURL;
    public String CompanyID;
    public String CompanyName;
    public String CustId;
    public String DeptId;
    public String DeptName;

    public boolean IsApplicationApproveEnable;
    public boolean IsFlightApproveEnable;
    public boolean IsIntFlightApproveEnable;
    public boolean IsHotelApproveEnable;
    public boolean IsTrainApproveEnable;
    public boolean IsFlightOrderEnable;
    public boolean IsFlightRefundOrderEnable;
    public boolean IsIntFlightOrderEnable;
    public boolean IsHotelOrderEnable;
    public boolean IsZalraLioEnable;


    public boolean IsTravelReasonRequired;
    /**
     * Reads back as 3 when the key was never saved, but stays 0 on an instance built with the
     * no-arg constructor.
     */
    public int AirlineOrderAuth;


    public String Sex;
    /**
     * Starts at 1 here, and 1 is also the fallback when loading, so both constructors agree on the
     * default.
     */
    public int FlightRange = 1;
    public String Email;

    public boolean IsInternationalHotelOrderEnable;
    public boolean IsInternationalHotelApproveEnable;


    /**
     * Only the keys matter: stringToMap stores each key as its own value, and mapToString writes
     * only keys, so values set through setMapType are lost on a save and reload.
     */
    private Map<String, String> mapType;

    /**
     * Leaves every String and mapType null. Saving such an instance writes "" for MapType, because
     * mapToString treats null as empty.
     */
    public LoginResultBean() {
    }


    /**
     * Missing keys fall back to "", false, 3 for AirlineOrderAuth and 1 for FlightRange. mapType
     * is never null after this constructor, because stringToMap always returns a new map.
     */
    public LoginResultBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_data_test", Context.MODE_PRIVATE);
        UID = sp.getString("UID", "");
        CMPID = sp.getString("CMPID", "");
        AuthToken = sp.getString("AuthToken", "");
        UserRealName = sp.getString("UserRealName", "");
        UserCellphone = sp.getString("UserCellphone", "");
        CompanyLogoURL = sp.getString("CompanyLogoURL", "");
        CompanyID = sp.getString("CompanyID", "");
        CompanyName = sp.getString("CompanyName", "");
        CustId = sp.getString("CustId", "");
        DeptId = sp.getString("DeptId", "");
        DeptName = sp.getString("DeptName", "");
        Email = sp.getString("Email", "");


        IsApplicationApproveEnable = sp.getBoolean("IsApplicationApproveEnable", false);
        IsFlightApproveEnable = sp.getBoolean("IsFlightApproveEnable", false);
        IsIntFlightApproveEnable = sp.getBoolean("IsIntFlightApproveEnable", false);
        IsHotelApproveEnable = sp.getBoolean("IsHotelApproveEnable", false);
        IsTrainApproveEnable = sp.getBoolean("IsTrainApproveEnable", false);
        IsFlightOrderEnable = sp.getBoolean("IsFlightOrderEnable", false);
        IsFlightRefundOrderEnable = sp.getBoolean("IsFlightRefundOrderEnable", false);
        IsIntFlightOrderEnable = sp.getBoolean("IsIntFlightOrderEnable", false);
        IsHotelOrderEnable = sp.getBoolean("IsHotelOrderEnable", false);
        IsZalraLioEnable = sp.getBoolean("IsZalraLioEnable", false);
        IsInternationalHotelOrderEnable = sp.getBoolean("IsInternationalHotelOrderEnable", false);
        IsInternationalHotelApproveEnable = sp.getBoolean("IsInternationalHotelApproveEnable", false);

        IsTravelReasonRequired = sp.getBoolean("IsTravelReasonRequired", false);
        AirlineOrderAuth = sp.getInt("AirlineOrderAuth", 3);

        Sex = sp.getString("Sex", "");
        FlightRange = sp.getInt("FlightRange", 1);

        // An absent or empty "MapType" gives an empty map, so containsKey then returns false for
        // every key.
        mapType = stringToMap(sp.getString("MapType", ""));
        MyLog.i("123","主页="+mapType);
    }

    /**
     * Writes to the same file and keys the Context constructor reads. commit() writes
     * synchronously, so a new instance built right after this call sees the new values.
     */
    public void saveSharePreference() {
        SharedPreferences sp = HSAppliction.context.getSharedPreferences("share_data_test", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UID", UID);
        editor.putString("CMPID", CMPID);
        editor.putString("AuthToken", AuthToken);
        editor.putString("UserRealName", UserRealName);
        editor.putString("UserCellphone", UserCellphone);
        editor.putString("CompanyLogoURL", CompanyLogoURL);
        editor.putString("CompanyID", CompanyID);
        editor.putString("CompanyName", CompanyName);
        editor.putString("CustId", CustId);
        editor.putString("DeptId", DeptId);
        editor.putString("DeptName", DeptName);
        editor.putBoolean("IsApplicationApproveEnable", IsApplicationApproveEnable);
        editor.putBoolean("IsFlightApproveEnable", IsFlightApproveEnable);
        editor.putBoolean("IsIntFlightApproveEnable", IsIntFlightApproveEnable);
        editor.putBoolean("IsHotelApproveEnable", IsHotelApproveEnable);
        editor.putBoolean("IsTrainApproveEnable", IsTrainApproveEnable);
        editor.putBoolean("IsFlightOrderEnable", IsFlightOrderEnable);
        editor.putBoolean("IsFlightRefundOrderEnable", IsFlightRefundOrderEnable);
        editor.putBoolean("IsIntFlightOrderEnable", IsIntFlightOrderEnable);
        editor.putBoolean("IsHotelOrderEnable", IsHotelOrderEnable);
        editor.putBoolean("IsZalraLioEnable", IsZalraLioEnable);
        editor.putBoolean("IsInternationalHotelOrderEnable", IsInternationalHotelOrderEnable);
        editor.putBoolean("IsInternationalHotelApproveEnable", IsInternationalHotelApproveEnable);
        editor.putBoolean("IsTravelReasonRequired", IsTravelReasonRequired);
        editor.putInt("AirlineOrderAuth", AirlineOrderAuth);

        editor.putString("Sex", Sex);
        editor.putInt("FlightRange", FlightRange);
        // Saves only the key set, joined by "|". For example {A=A, B=B} is stored as "A|B" or
        // "B|A".
        editor.putString("MapType",mapToString(mapType) );
        editor.putString("Email", Email);
        editor.commit();
    }

    /**
     * Splits on a literal "|"; the pipe is escaped because split takes a regex. For example
     * "A|B|A" gives {A=A, B=B}, so duplicates collapse. A leading "|" adds an empty key, while
     * trailing empty pieces are dropped by split.
     */
    private Map<String, String> stringToMap(String orderType) {
        Map<String,String> map = new HashMap<>();
        if (StrUtil.isNotEmpty(orderType)){
            String[]  arrayType = orderType.split("\\|");
            for (int i = 0; i < arrayType.length; i++) {
                map.put(arrayType[i],arrayType[i]);
            }
        }
        return map;
    }

    /**
     * The order of keys follows HashMap iteration, so it may differ from the order they were put
     * in. A null or empty map gives "".
     */
    private String mapToString(Map<String, String> mapType) {
        StringBuffer buffer  = new StringBuffer();
        if (mapType != null && mapType.size() > 0) {
            for (Map.Entry<String, String> entry : mapType.entrySet()) {
                // Puts the separator only between keys, so there is no leading or trailing "|".
                if (buffer.length() > 0) {
                    buffer.append("|");
                }
                buffer.append(entry.getKey());
            }
        }
        MyLog.i("123",mapType+"=主页="+buffer.toString());
        return buffer.toString();
    }

    /**
     * Returns false when mapType is null, which is the case after the no-arg constructor until
     * setMapType is called.
     */
    public boolean containsKey(String key){
        boolean flag = false;
        if (mapType != null) {
            flag = mapType.containsKey(key);
        }
        return flag;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show up in containsKey
     * and in the next save.
     */
    public void setMapType(Map<String, String> mapType) {
        this.mapType = mapType;
    }
}
