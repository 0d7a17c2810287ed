/*
 * Converts between Java objects and JSON text with Gson, with a few helpers built on org.json.
 * Each method builds a fresh Gson that uses the "yyyy-MM-dd HH:mm:ss" date format, so Date values
 * keep only whole seconds through a round trip. The copy methods make deep copies by passing
 * objectToJson output into jsonToBean or jsonToList. Exceptions are caught and turned into "",
 * null, 0 or an empty list rather than thrown. sort reorders object keys of a Gson tree in place.
 */
package com.lib.app.core.tool;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONTools {

    /**
     * 深拷贝
     *
     * @param tList   需要被复制的列表
     * @param clazzes 类数组
     */
    public static <T> List<T> copyToList(List<T> tList, Class<T[]> clazzes) {
        // A null source yields a new empty, mutable list rather than null.
        if (tList == null) {
            return new ArrayList<T>();
        }
        String json = objectToJson(tList);

        // If serialization failed and produced "", this returns null; otherwise the list comes
        // from Arrays.asList and is fixed-size, so add or remove on the copy throws
        // UnsupportedOperationException.
        List<T> arrayList = jsonToList(json, clazzes);

        return arrayList;
    }

    /**
     * 深拷贝
     *
     * @param t       需要被复制的
     * @param clazzes 类
     */
    public static <T> T copyToBean(T t, Class<T> clazzes) {
        if (t == null) {
            return null;
        }
        String json = objectToJson(t);

        // The copy holds only what Gson writes, so transient and static fields are not carried
        // over and Date fields are cut to whole seconds.
        T t1 = jsonToBean(json, clazzes);

        return t1;
    }


    /**
     * 请求参数转json
     */
    public static String objectToJson(Object object) {
        if (object == null) {
            return "";
        }
        try {
            // Since serializeNulls is not set, null fields are left out of the output;
            // disableHtmlEscaping keeps characters such as < and = literal instead of writing them
            // as unicode escapes.
            return new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .disableHtmlEscaping().create().toJson(object);
        } catch (Exception e) {
            MyLog.i("请求Object转成json=" + e.getMessage());
            e.printStackTrace();
            // A failure returns "", the same value as for null input.
            return "";
        }
    }


    /**
     * json转 一个JavaBean对象
     */
    public static <T> T jsonToBean(String json, Class<T> clazes) {
        // Null or empty text gives null, as does any parse failure, which leaves data null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T data = null;
        try {
            // Like the other readers, this one uses the shared date format. It registers an adapter that
            // turns JSON null into "" for String fields.
            data = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<T>())
                    .create()
                    .fromJson(json, clazes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Only String-typed values get the custom adapter; returning null makes Gson use its built-in
     * adapters for every other type.
     */
    private static class NullStringEmptyTypeAdapterFactory<T> implements TypeAdapterFactory {
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    private static class StringNullAdapter extends TypeAdapter<String> {
        public String read(JsonReader reader) throws IOException {
            // The token kind is logged on every String read.
            MyLog.i("123", "JsonToken=" + reader.peek());
            // Worked cases for a String field: {"name":null} gives "", {"name":true} gives "true",
            // {"name":12} gives "12" because nextString accepts numbers; an object or array makes
            // nextString throw, and jsonToBean then returns null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            if (reader.peek() == JsonToken.BOOLEAN) {
                return String.valueOf(reader.nextBoolean());
            }
            return reader.nextString();
        }

        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as a JSON null rather than "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }


    /**
     * json转 数组集合列表
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> clazes) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<T> data = null;
        try {

            // This reader has no null-string adapter, so a JSON null inside an element stays null.
            T[] fromJson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson(json, clazes);
            data = Arrays.asList(fromJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parse failures, and a document that is just null (Arrays.asList then throws), end in a
        // new empty ArrayList.
        return data != null ? data : new ArrayList<T>();

    }

    /**
     * Holds a list under one field named list, which Gson would write as {"list":[...]}.
     */
    private static class JsonListEntity<T> {

        private List<T> list;

        public JsonListEntity(List<T> list) {
            this.list = list;
        }

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    /**
     * json转 map键值对
     */
    public static <T> Map<String, T> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String, T> maps = null;
        try {
            // T is a type variable, so Gson has no concrete value type and builds values from the
            // JSON shape alone, numbers as Double and objects as maps.
            Type type = new TypeToken<Map<String, T>>() {
            }.getType();
            maps = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson(json, type);

        } catch (Exception e) {
        }
        // Null on empty input or on any parse failure, since the exception is discarded.
        return maps;
    }

    /**
     * json转 listMap集合
     */
    public static <T> List<Map<String, T>> gsonToListMaps(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<Map<String, T>> data = null;
        try {
            // As in jsonToMap, element maps hold Gson's default types, and failures give null.
            Type type = new TypeToken<List<Map<String, T>>>() {
            }.getType();
            data = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson(json, type);
        } catch (Exception e) {
        }
        return data;
    }


    public static int optErrorCode(String errResult) {
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(errResult);
            // optInt gives 0 when the key is missing or not numeric, and also coerces a numeric
            // string such as "12" to 12; unparsable text also leaves 0.
            code = jsonObject.optInt("ErrorCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static JSONObject toJSONObject(String json) {
        JSONObject obj = null;
        try {
            // Null when the text is not a valid JSON object.
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONArray toJSONArray(String jsons) {
        JSONArray obj = null;
        try {
            obj = new JSONArray(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private static Comparator<String> getComparator() {
        Comparator<String> comparaor = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Plain code-point order, so "B" sorts before "a".
                return o1.compareTo(o2);
            }
        };
        return comparaor;
    }

    public static void sort(JsonElement e) {

        // Nulls and primitives have no keys to reorder.
        if (e.isJsonNull())
            return;
        if (e.isJsonPrimitive())
            return;
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            // Array element order is kept; only objects nested inside are reordered.
            for (JsonElement element : array) {
                sort(element);
            }
        } else if (e.isJsonObject()) {
            // Keys are copied out first so the removals below don't disturb this iteration.
            Map<String, JsonElement> map = new TreeMap<String, JsonElement>(getComparator());
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                // Removing and re-adding moves each key to the end of the object's insertion
                // order; for {"b":1,"a":2}, handling a then b gives {"a":2,"b":1}.
                e.getAsJsonObject().remove(entry.getKey());
                e.getAsJsonObject().add(entry.getKey(), entry.getValue());
                // Each value is reordered after its key is placed, so nested objects are sorted at
                // every depth.
                sort(entry.getValue());
            }
        }
    }

}
