package com.zenvevan.melvelin.util;

import android.content.Context;

import com.zenvevan.melvelin.bean.NationBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Written from its caller (NationPop); the general JSON helpers of this old util class stand in
 * com.lib.app.core.tool.JSONTools. getNations lists every country the platform knows, as the
 * NationBean JSON form: "name" its Chinese name, "suoxie" its ISO code (e.g. 中国 / CN, the default
 * NationBean restores).
 */
public class JSONTools {

    public static List<NationBean> getNations(Context context) {
        List<NationBean> nations = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            try {
                JSONObject nation = new JSONObject();
                nation.put("name", new Locale("", code).getDisplayCountry(Locale.CHINA));
                nation.put("suoxie", code);
                nations.add(new NationBean(nation));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return nations;
    }
}
