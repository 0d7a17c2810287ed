/*
 * Retrofit converter that turns a response body into T through the given TypeAdapter. It reads
 * through Gson's JsonReader, so the Gson instance's reader settings apply.
 */
package com.base.hs.net.json;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.lib.app.core.tool.LogUtils;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // Any failure, whether parsing or I/O, is logged, sent to UMCrash and replaced by a
        // RuntimeException with a fixed message. The body is closed on both paths.
        try {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            return adapter.read(jsonReader);
        } catch (Exception e) {
            LogUtils.logInfo("123", "请求数据解析出现问题=" + e.getMessage());
            UMCrash.generateCustomLog(e, "数据解析出现问题");
            throw new RuntimeException("服务器返回数据解析出现问题!");
        } finally {
            value.close();
        }
    }
}
