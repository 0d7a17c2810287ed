/*
 * Holds a nation's Name and Code. The no-arg constructor restores the last saved pair through
 * SPUtil, and the JSONObject constructor reads them from the "name" and "suoxie" keys.
 */
package com.zenvevan.melvelin.bean;

import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class NationBean implements Serializable {

    public String Name;
    public String Code;

    /**
     * Restores the last saved nation through SPUtil. Code falls back to "CN" when nothing was
     * saved.
     */
    public NationBean() {
        Name = SPUtil.get("AbroadHotelNationName", "\u4e2d\u56fd");
        Code = SPUtil.get("AbroadHotelNationCode", "CN");
        MyLog.i("123",Name+"=国际="+Code);
    }

    /**
     * optString gives "" for a missing key, so these fields never take the fallbacks the no-arg
     * constructor uses.
     */
    public NationBean(JSONObject object) {
        Name = object.optString("name", "");
        Code = object.optString("suoxie", "");
    }

    @Override
    public String toString() {
        return "NationBean{" +
                "Name='" + Name + '\'' +
                ", Code='" + Code + '\'' +
                '}';
    }
}
