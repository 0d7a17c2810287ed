/*
 * Builds request URLs. It turns a parameter map into a query string or a slash-separated path
 * suffix, joins a base address with a relative path, and fills numbered placeholders. Values are
 * URL-encoded as UTF-8 with URLEncoder, while keys are appended as they are.
 */
package com.zenvevan.melvelin.network;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Map;

/**
 * 描述：– 请求参数组合、连接地址拼接等
 */
public class URLTools {

    static public String getMapToString(Map<String, Object> requestParams, String methodName) {
        // Parameters come out in the iteration order of the map's key set.
        Object[] key = requestParams.keySet().toArray();
        StringBuffer sb = new StringBuffer();
        // Only these two method names get the query form, e.g. {a=1, b=x y} gives "?a=1&b=x+y"; an
        // empty map gives "".
        if (methodName.equals("UpdateEmployeeInfo") || methodName.equals("orderFlight")) {
            for (int i = 0; i < key.length; i++) {
                try {
                    sb.append("&" + key[i].toString() + "=" + ((requestParams.get(key[i]) == null) ? "" : URLEncoder.encode(requestParams.get(key[i]).toString(), "UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // replaceFirst swaps only the leading "&" for "?".
            return sb.toString().replaceFirst("&", "?");
        }
        for (int i = 0; i < key.length; i++) {
            try {
                // Every other method name gets a path suffix, e.g. {a=1, b=null} gives "/a=1/b=".
                sb.append("/" + key[i].toString() + "=" + ((requestParams.get(key[i]) == null) ? "" : URLEncoder.encode(requestParams.get(key[i]).toString(), "UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /**
     * 进行Url的拼接(地址拼接)
     *
     * @param absoluteUri
     * @param relativeUri
     * @return
     */
    public static String combine(String absoluteUri, String relativeUri) {
        // 若为空串，返回null
        if (TextUtils.isEmpty(absoluteUri) || TextUtils.isEmpty(relativeUri)) {
            // Returns null when either part is null or empty.
            return null;
        }
        if (!absoluteUri.endsWith("/")) {
            absoluteUri = absoluteUri.concat("/");
        }
        if (relativeUri.startsWith("/")) {
            relativeUri = relativeUri.substring(1);
        }
        return absoluteUri.concat(relativeUri);
    }


    /**
     * 相对地址处理: xxx.mm.sdf/{1}/sf/{2}处理成xxx.mm.sdf/1/sf/2
     *
     * @param url:地址
     * @param objects：参数
     * @return
     */
    public static String format(String url, Object... objects) {
        // format("x/{0}/y/{1}", 1, "a b") gives "x/1/y/a+b"; a null argument throws
        // NullPointerException from toString.
        String[] strings = new String[objects.length];

        try {
            for (int i = 0; i < strings.length; i++) {
                strings[i] = URLEncoder.encode(objects[i].toString(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Because the values are already Strings, MessageFormat inserts them as they are and
        // applies no locale number grouping.
        return MessageFormat.format(url, (Object[]) strings);
    }
}
