/*
 * Reads Intent extras and falls back to a default or an empty value when the intent is null, the
 * key is absent or the stored value is null. Each getter checks hasExtra before reading, so a
 * missing key never reaches the typed Intent accessor. JSON and Serializable extras are converted
 * to the caller's type, and the list and one-argument string getters never return null.
 */
package com.lib.app.core.tool;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentHelper {

    /**
     * Reads the extra as a string and converts it with JSONTools.jsonToBean into classOfT;
     * whenever that step leaves null, def is returned.
     */
    public static <T> T getJsonExtra(Intent intent, String key, Class<T> classOfT,T def){
        T value = null;
        if(intent != null && intent.hasExtra(key)){
            value =  JSONTools.jsonToBean(intent.getStringExtra(key),classOfT);
        }
        if(value != null)
            return value;
        return def;
    }

    /**
     * The cast to T is unchecked and erased, so a stored object of another type is not caught
     * here; the ClassCastException appears at the caller, where the result is assigned. A null
     * stored value gives def.
     */
    public static <T> T getSerializableExtra(Intent intent, String key,T def){
        Serializable value = null;
        if(intent != null && intent.hasExtra(key)){
            value =  intent.getSerializableExtra(key);
        }
        if(value != null)
            return (T)value;
        return def;
    }

    /**
     * Returns a new empty list when the intent, the key or the stored list is missing, so callers
     * can iterate without a null check.
     */
    public static ArrayList<Integer> getIntegerArrayListExtra(Intent intent, String key){
        ArrayList<Integer> list = null;
        if(intent != null){
            if(intent.hasExtra(key)){
                list =  intent.getIntegerArrayListExtra(key);
            }
        }
        if(list == null)
            list = new ArrayList<>();
        return list;
    }

    public static ArrayList<String> getStringArrayListExtra(Intent intent, String key){
        ArrayList<String> list = null;
        if(intent != null){
            if(intent.hasExtra(key)){
                list =  intent.getStringArrayListExtra(key);
            }
        }
        if(list == null)
            list = new ArrayList<>();
        return list;
    }

    /**
     * Absent keys and stored null values both give the empty string.
     */
    public static String getString(Intent intent, String key){
        String result = null;
        if(intent != null){
            if(intent.hasExtra(key)){
                result =  intent.getStringExtra(key);
            }
        }
        if(result == null)
            result = "";
        return result;
    }

    /**
     * Unlike the one-argument form, a null result gives def, which may itself be null.
     */
    public static String getString(Intent intent, String key,String def){
        String result = null;
        if(intent != null){
            if(intent.hasExtra(key)){
                result =  intent.getStringExtra(key);
            }
        }
        if(result != null)
            return result;
        return def;
    }

    /**
     * If the key holds a value of another type, getIntExtra also returns def, so def covers both a
     * missing and a mistyped extra; the other primitive getters behave the same way.
     */
    public static int getInt(Intent intent, String key,int def){
        if(intent != null){
            if(intent.hasExtra(key)){
                return  intent.getIntExtra(key,def);
            }
        }
        return def;
    }
    public static boolean getBoolean(Intent intent, String key,boolean def){
        if(intent != null){
            if(intent.hasExtra(key)){
                return  intent.getBooleanExtra(key,def);
            }
        }
        return def;
    }

    public static float getFloat(Intent intent, String key,float def){
        if(intent != null){
            if(intent.hasExtra(key)){
                return  intent.getFloatExtra(key,def);
            }
        }
        return def;
    }

    public static long getLong(Intent intent, String key,long def){
        if(intent != null){
            if(intent.hasExtra(key)){
                return  intent.getLongExtra(key,def);
            }
        }
        return def;
    }

    public static double getDouble(Intent intent, String key,double def){
        if(intent != null){
            if(intent.hasExtra(key)){
                return intent.getDoubleExtra(key, def);
            }
        }
        return def;
    }


}
