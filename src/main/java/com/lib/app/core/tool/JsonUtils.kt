/*
 * Holds one lazily built Gson with a String adapter that reads JSON null as "", a fixed date
 * pattern and HTML escaping turned off. Helper functions wrap it, log failures and return null or
 * "" instead of throwing. toJsonExcluding builds a separate Gson with the same settings plus a
 * name-based exclusion strategy. convert chains toJson2 and fromJson2 to map one object onto
 * another class.
 */
package com.lib.app.core.tool

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * JSON 序列化/反序列化工具
 *
 * - 反序列化时 JSON null 的 String 统一读为 ""
 * - toJsonExcluding 可按字段名排除字段
 */
object JsonUtils {

    /**
     * Kotlin's lazy initializes under synchronization by default, so concurrent first calls share
     * one Gson instance.
     */
    private val gsonLazy: Lazy<Gson> = lazy { buildGson() }

    @JvmStatic
    fun getGson(): Gson = gsonLazy.value

    @JvmStatic
    private fun buildGson(): Gson {
        return GsonBuilder()
            // 反序列化时将 null String 读为 ""
            .registerTypeAdapterFactory(NullStringEmptyTypeAdapterFactory())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            // 关闭 HTML 转义，避免 URL 符号被转义为 \u003d 等特殊字符
            .disableHtmlEscaping()
            .create()
    }

    /**
     * 先转为 JSON 再转为指定类型的对象
     * 对象为 null 时返回 null
     */
    @JvmStatic
    fun <T> convert(o: Any?, clazz: Class<T>): T? {
        if (o == null) return null
        // A null String field is written as JSON null by toJson2 and comes back as "" in the
        // converted object; if serialization fails, the "" it returns makes the result null.
        return fromJson2(toJson2(o), clazz)
    }

    /**
     * JSON 转对象
     * 失败时返回 null，不抛异常
     */
    @JvmStatic
    fun <T> fromJson2(s: String?, clazz: Class<T>): T? {
        // Empty input returns null directly and is never passed to Gson.
        if (s == null || s.isEmpty()) return null
        return try {
            getGson().fromJson(s, clazz)
        } catch (e: JsonSyntaxException) {
            LogUtils.logError("JSON语法错误: ${e.message}")
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 对象转 JSON
     * 失败时返回空字符串
     */
    @JvmStatic
    fun toJson2(o: Any?): String {
        if (o == null) return ""
        return try {
            getGson().toJson(o)
        } catch (e: Exception) {
            LogUtils.logError("Object转JSON失败: ${e.message}")
            ""
        }
    }

    /**
     * 对象转 JSON，同时排除指定字段
     * 字段匹配基于 [FieldAttributes.getName]（Java 对象字段名）
     *
     * @param o 待序列化对象
     * @param excludeFields 需排除的字段名列表
     * @return JSON 字符串，失败时返回空字符串
     */
    @JvmStatic
    fun toJsonExcluding(o: Any?, excludeFields: List<String>): String {
        return toJsonExcluding(o, *excludeFields.toTypedArray())
    }

    /**
     * 对象转 JSON，同时排除指定字段
     */
    @JvmStatic
    fun toJsonExcluding(o: Any?, vararg excludeFields: String): String {
        if (o == null) return ""
        // With no names given, the shared Gson is used and no builder is created.
        if (excludeFields.isEmpty()) return toJson2(o)
        return try {
            // A new Gson is built on each call; its options repeat buildGson's, so the output
            // matches toJson2 except for the skipped fields.
            GsonBuilder()
                .registerTypeAdapterFactory(NullStringEmptyTypeAdapterFactory())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .disableHtmlEscaping()
                .setExclusionStrategies(buildExclusionStrategy(*excludeFields))
                .create()
                .toJson(o)
        } catch (e: Exception) {
            LogUtils.logError("Object转JSON(带排除字段)失败: ${e.message}")
            ""
        }
    }

    private fun buildExclusionStrategy(vararg fieldNames: String): ExclusionStrategy {
        val nameSet = fieldNames.toSet()
        return object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                // Matching is by field name alone, across every class in the object graph, so
                // excluding "id" also drops the id fields of nested objects.
                return nameSet.contains(f.name)
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
        }
    }

    /**
     * 为 [String] 类型提供适配器：反序列化时 null 读为 ""，序列化时 null 仍写为 null
     */
    private class NullStringEmptyTypeAdapterFactory : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
            // Returning null for any other type lets Gson fall through to its own adapters.
            if (typeToken.rawType != String::class.java) return null
            return NullStringEmptyTypeAdapter() as TypeAdapter<T>
        }
    }

    private class NullStringEmptyTypeAdapter : TypeAdapter<String>() {
        override fun write(writer: JsonWriter, value: String?) {
            // Writing keeps null as null, so only reading turns a null into "".
            if (value == null) writer.nullValue() else writer.value(value)
        }

        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            // A numeric or boolean token comes back as its text, so 12 becomes "12". An object
            // token throws, which fromJson2 turns into null.
            if (reader.peek() == JsonToken.BOOLEAN) return reader.nextBoolean().toString()
            return reader.nextString()
        }
    }
}
