/*
 * Gson and org.json helpers that share one date pattern. fromJson3 and toJson3 are the core pair;
 * toObject and toList convert by writing JSON and parsing it back as another class. Failures are
 * printed and become null, an empty string, an empty list or 0 rather than exceptions.
 */
package com.lib.app.core.tool;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtil {

    /**
     * Because the copy goes through JSON, only fields Gson serializes survive, and the target
     * class may differ as long as field names match.
     */
    public static <T> T toObject(Object obj, Class<T> clazz) {
        if (obj == null) return null;
        String json = JsonUtil.toJson3(obj);
        return JsonUtil.fromJson3(json, clazz);
    }

    // The name callers use for toObject: a copy made through JSON
    public static Object copy(Object obj, Class clazz) {
        return toObject(obj, clazz);
    }

    /**
     * clazz must be an array class such as Foo[].class, since fromJsonList casts the parsed result
     * to Object[]; any other class gives an empty list.
     */
    public static List toList(List list, Class clazz) {
        if (list == null) return new ArrayList();
        String json = JsonUtil.toJson3(list);
        return JsonUtil.fromJsonList(json, clazz);
    }

    public static <T> T fromJson3(String str, Class<T> clazz) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // StringAdapterFactory makes null JSON strings read as empty strings; a Gson error
                // such as a type mismatch is caught and gives null.
                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapterFactory(new StringAdapterFactory()).create().fromJson(str, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List fromJsonList(String str, Class clazz) {
        List arrayList = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Arrays.asList gives a fixed-size list, so add and remove on the result throw;
            // StringAdapterFactory is not registered here, so null strings stay null.
            arrayList = Arrays.asList((Object[]) new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(str, clazz));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == arrayList) {
            return new ArrayList();
        }
        return arrayList;
    }

    public static String toJson3(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            // HTML escaping is off, so characters such as < and = are written as-is rather than as
            // Unicode escapes.
            GsonBuilder create = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping();
            Gson gson = create.create();
            return gson.toJson(obj);
        } catch (Exception e) {
            LogUtils.logInfo("请求Object转成json=" + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /** The name most callers use for toJson3. */
    public static String toJson(Object obj) {
        return toJson3(obj);
    }

    public static int getErrorCode(String str) {
        try {
            // optInt gives 0 for a missing or non-numeric ErrorCode, and the catch also yields 0,
            // so 0 covers both invalid JSON and an absent code.
            return new JSONObject(str).optInt("ErrorCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static JSONObject toJsonObject(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字符串字段为 null 时解析为空串
     */
    public static class StringAdapterFactory implements TypeAdapterFactory {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.getRawType() != String.class) {
                return null;
            }
            return new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // A JSON boolean becomes "true" or "false"; numbers pass through nextString as text,
            // while objects or arrays throw.
            if (reader.peek() == JsonToken.BOOLEAN) {
                return String.valueOf(reader.nextBoolean());
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
    }
}
