/*
 * Wraps Gson and org.json parsing and serialization in calls that catch errors and return null, an
 * empty list, "" or 0 instead of throwing. Two lazily built Gson instances share one date format
 * and disabled HTML escaping. Only nullSafeGson, reached through jsonToBean and copyToBean, reads
 * a JSON null String as "". defaultGson serves the list, map and plain serialization paths. The
 * copy functions send an object through objectToJson and back through a parser, and sort rewrites
 * a JsonElement tree in place so every object's keys are in ascending order.
 */
package com.lib.app.core.tool

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.TreeMap

/**
 * Description: JSON工具类
 */
object JSONKtTools {

    //定义一个带安全适配器的 Gson 实例（只创建一次，复用）
    private val nullSafeGson by lazy {
        // The factory registered here changes every String read by this instance: JSON null
        // becomes "", and booleans become their text.
        GsonBuilder().apply {
            // 注册自定义适配器：String 类型的 null → 空字符串
            registerTypeAdapterFactory(NullStringEmptyTypeAdapterFactory())
            // 日期格式配置
            setDateFormat("yyyy-MM-dd HH:mm:ss")
            // 取消HTML转义
            disableHtmlEscaping()
        }.create()
    }


    //懒加载（延迟初始化 + 线程安全），只在第一次使用时创建实例，创建完成后自动缓存，后续调用不再重新初始化。
    private val defaultGson by lazy {
        // Without the String adapter, JSON null stays null in results from jsonToList, jsonToMap
        // and gsonToListMaps.
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss") // 日期格式配置
            .disableHtmlEscaping() // 取消HTML转义
            .create()
    }

    /**
     * JSON数据转Bean数据（String 类型的 null 转为空字符串）
     *
     * @param jsonData 源JSON数据
     * @param clazz    目标Bean的Class对象（实体类类型）
     * @param <T>      泛型：目标Bean类型
     * @return 解析后的Bean对象，解析失败返回null
     */
    fun <T> jsonToBean(jsonData: String?, clazz: Class<T>): T? {
        // Null or empty input returns null before Gson runs, and any parse or type-mismatch
        // failure also returns null.
        if (jsonData.isNullOrEmpty()) return null
        return try {
            nullSafeGson.fromJson(jsonData, clazz)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * JSON数据转List数组（List<Bean>类型）
     *
     * @param jsonData 源JSON数据（需为JSON数组格式）
     * @param clazz    目标Bean数组的Class对象（Bean类型[])
     * @param <T>      泛型：目标Bean类型
     * @return 解析后的List数组，解析失败返回空List（非null，避免调用方空指针）
     */
    fun <T> jsonToList(jsonData: String?, clazz: Class<Array<T>>): List<T> {
        if (jsonData.isNullOrEmpty()) return mutableListOf()
        return try {
            // fromJson returns null for input with no JSON value, such as whitespace only, so the
            // elvis keeps the result a non-null list; an array Class is used because a Class
            // cannot carry List's element type.
            defaultGson.fromJson(jsonData, clazz)?.toList() ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * JSON数据转Map<key,value>
     *
     * @param jsonData 源JSON数据（需为JSON对象格式）
     * @param <T>      泛型：Map集合中value的值类型
     * @return 解析后的Map集合，解析失败返回null
     */
    fun <T> jsonToMap(jsonData: String?): Map<String?, T?>? {
        if (jsonData.isNullOrEmpty()) return null
        return try {
            // The anonymous TypeToken subclass keeps the generic Map type at run time, which a
            // plain Class object cannot express.
            val mapType = object : TypeToken<Map<String?, T?>?>() {}.type
            defaultGson.fromJson(jsonData, mapType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * JSON数据转 List < Map < String, T >>
     * @param jsonData 源JSON数据（需为JSON数组格式）
     * @return 解析后的List数组，解析失败返回null
     */
    fun <T> gsonToListMaps(jsonData: String?): List<MutableMap<String?, T?>?>? {
        // Unlike jsonToList, null or empty input and parse failures give null here, not an empty
        // list.
        if (jsonData.isNullOrEmpty()) return null
        return try {
            val type = object : TypeToken<List<MutableMap<String?, T?>?>?>() {}.type
            defaultGson.fromJson(jsonData, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 复制相同类型的数组
     *
     * @param jsonList 源数组
     * @param clazz    Bean[]
     * @param <T>      Bean类型
     * @return 复制后的数组
     */
    fun <T> copyToList(jsonList: List<T>?, clazz: Class<Array<T>>): List<T> {
        // If serialization fails, objectToJson returns "" and jsonToList turns that into an empty
        // list, so the copy is empty rather than null.
        return if (jsonList.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // 转JSON再转回原类型，实现深拷贝
            jsonToList(objectToJson(jsonList), clazz)
        }
    }

    /**
     * 复制相同类型的Bean数据
     *
     * @param jsonData 源数据
     * @param clazz    Bean.class
     * @param <T>      泛型：Bean类型
     * @return 复制后的Bean对象，解析失败返回null
     */
    fun <T> copyToBean(jsonData: T?, clazz: Class<T>): T? {
        // The object is written with defaultGson, which leaves null fields out of the JSON, then
        // read back through jsonToBean; a serialization failure gives "" and so a null copy.
        return if (jsonData == null) {
            null
        } else {
            // 转JSON再转回原类型，实现深拷贝
            jsonToBean(objectToJson(jsonData), clazz)
        }
    }

    /**
     * Object数据转JSON数据（序列化，忽略Null）
     *
     * @param obj 源Object数据
     * @return 转换后的JSON字符串，转换失败返回空字符串（非null，避免空指针）
     */
    fun objectToJson(obj: Any?): String {
        // Null input and a failed serialization both return "", so the result alone cannot tell
        // them apart.
        if (obj == null) {
            return ""
        }
        var json = ""
        try {
            json = defaultGson.toJson(obj)
        } catch (e: Exception) {
            MyLog.i("Object转JSON失败: ${e.message}")
            e.printStackTrace()
        }
        return json
    }


    /**
     * Object数据转JSON数据（序列化，忽略指定字段）
     *
     * @param obj 源Object数据
     * @param excludeFields 需要排除的字段名
     * @return 转换后的JSON字符串，转换失败返回空字符串（非null，避免空指针）
     */
    fun objectToJson(obj: Any?, excludeFields: List<String>): String {
        // Spreads the list into the vararg overload so both share one exclusion path.
        return objectToJson(obj, *excludeFields.toTypedArray())
    }

    /**
     * Object数据转JSON数据（序列化，忽略指定字段）
     * 场景：把对象转字符串，且排除某些字段（比如敏感字段：token/密码、无关字段）
     */
    fun objectToJson(obj: Any?, vararg excludeFields: String): String {
        if (obj == null) {
            return ""
        }
        var json = ""
        try {
            // 定义排除策略：跳过所有指定名称的字段
            val exclusionStrategy = createExclusionStrategy(*excludeFields)

            // 构建带排除策略的Gson（核心：添加排除策略）
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .disableHtmlEscaping()
                .setExclusionStrategies(exclusionStrategy) // 关键：设置排除策略
                .create()

            // A fresh Gson is built per call because the exclusion set varies; its other settings
            // match defaultGson.
            json = gson.toJson(obj)
        } catch (e: Exception) {
            MyLog.i("Object转JSON（排除字段）失败: ${e.message}")
            e.printStackTrace()
        }
        return json
    }

    /**
     * 创建字段排除策略（跳过指定名称的字段）
     */
    private fun createExclusionStrategy(vararg excludeFields: String): ExclusionStrategy {
        // Matching uses declared Java field names at any depth, so excluding "id" also drops id
        // fields in nested objects.
        val excludeSet = excludeFields.toSet()
        return object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                // 核心逻辑：字段名在排除列表中就跳过
                return excludeSet.contains(f.name)
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                // 不排除任何类
                return false
            }
        }
    }

    /**
     * 获取Json对象中的错误码
     *
     * @param str json 字符串
     * @return 错误码
     */
    fun optErrorCode(str: String?): Int {
        if (str.isNullOrEmpty()) {
            return 0 // 无效入参返回默认值
        }
        return try {
            val jsonObject = JSONObject(str)
            // optInt gives 0 when ErrorCode is absent or not numeric, so 0 covers a missing key,
            // empty input and bad JSON alike.
            jsonObject.optInt("ErrorCode")
        } catch (e: JSONException) {
            e.printStackTrace()
            0 // 解析失败返回默认值
        }
    }

    /**
     * String类型转Json对象
     *
     * @param str String
     * @return 解析后的JSONObject对象，失败返回null
     */
    fun toJSONObject(str: String?): JSONObject? {
        if (str.isNullOrEmpty()) {
            return null // 无效入参返回null
        }
        return try {
            // Text that is valid JSON but not an object, such as an array, also throws
            // JSONException and maps to null.
            JSONObject(str)
        } catch (e: JSONException) {
            e.printStackTrace()
            null // 解析失败返回null
        }
    }

    /**
     * String类型转JsonArray
     *
     * @param str String
     * @return 解析后的JSONArray对象，失败返回null
     */
    fun toJSONArray(str: String?): JSONArray? {
        if (str.isNullOrEmpty()) {
            return null // 无效入参返回null
        }
        return try {
            JSONArray(str)
        } catch (e: JSONException) {
            e.printStackTrace()
            null // 解析失败返回null
        }
    }

    /**
     * Json排序
     * 对 JsonObject 中的每个对象属性递归进行字母排序（JsonArray 中的元素逐个处理）
     * @param jsonElement 传过来的 Json : Gson().toJson(any) toJsonTree(Any::class.java) asJsonObject
     */
    fun sort(jsonElement: JsonElement) {
        // Nulls and primitives have no keys to order, so the recursion stops at them.
        if (jsonElement.isJsonNull){
            return
        }
        if (jsonElement.isJsonPrimitive){
            return
        }
        if (jsonElement.isJsonArray) {
            val iterator = jsonElement.asJsonArray.iterator()
            while (iterator.hasNext()) {
                sort(iterator.next())
            }
        } else if (jsonElement.isJsonObject) {
            // String.compareTo orders keys by UTF-16 code unit, so uppercase comes first: keys b,
            // B, a end up as B, a, b.
            val sortedMap = TreeMap<String, JsonElement>(getComparator())
            val iterator = jsonElement.asJsonObject.entrySet().iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                sortedMap[entry.key] = entry.value
            }
            // Keys are copied into a list first so the object is not modified while its own entry
            // set is being iterated.
            val iterator2 = jsonElement.asJsonObject.entrySet().iterator().asSequence().toList()
            when (iterator2.size) {
                0 -> {
                    // 列表为空，不执行操作
                }
                else -> {
                    for (item in iterator2) {
                        jsonElement.asJsonObject.remove(item.key)
                    }
                }
            }
            // JsonObject keeps insertion order, so re-adding from the TreeMap stores the keys
            // sorted; each value is then sorted too, reaching objects inside arrays.
            for ((key, value) in sortedMap) {
                jsonElement.asJsonObject.add(key, value)
                sort(value)
            }
        }
    }

    /**
     *  字典序（字母简单排序规则）
     */
    private fun getComparator(): Comparator<String> {
        return Comparator { obj1, obj2 -> obj1.compareTo(obj2) }
    }

    //region String 空值处理
    /**
     * 自定义 String 类型的 TypeAdapterFactory
     * 仅处理 String 类型：null → 空字符串
     */
    private class NullStringEmptyTypeAdapterFactory : TypeAdapterFactory {
        /**
         * Returning null makes Gson use its usual adapter, so only values whose raw type is String
         * reach StringNullAdapter.
         */
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T?>): TypeAdapter<T?>? {
            // 只处理 String 类型
            if (type.rawType != String::class.java) {
                return null
            }
            // The unchecked cast holds because T is String on this path.
            return StringNullAdapter() as TypeAdapter<T?>
        }
    }

    /**
     * 具体的类型适配器：处理 String 的读写
     */
    private class StringNullAdapter : TypeAdapter<String?>() {
        /**
         * Writing keeps null as JSON null; the replacement with "" happens only when reading.
         */
        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }

        /**
         * An object or array where a String is expected reaches nextString, which throws, and
         * jsonToBean then returns null.
         */
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return "" // 核心：null → 空字符串
            }
            // Numbers and booleans are returned as their text.
            if (reader.peek() == JsonToken.BOOLEAN) {
                // nextString throws on a boolean token, so the boolean is read directly and turned
                // into "true" or "false".
                return reader.nextBoolean().toString()
            }
            return reader.nextString()
        }
    }
    //endregion
}
