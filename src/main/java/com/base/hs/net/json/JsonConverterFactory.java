/*
 * For each declared type, Retrofit asks this factory for converters. For a response, it looks up
 * Gson's adapter for that type and passes it, with the Gson, to JsonResponseBodyConverter. For a
 * request body, it returns a lambda that writes the value as JSON by the declared type.
 */
package com.base.hs.net.json;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for the app's JSON API: responses are read with JsonResponseBodyConverter,
 * request bodies are written as JSON with the same Gson.
 */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * This media type is set on every request body, so the server receives UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    /**
     * The constructor is private, so create is the only entry point; each call builds a new
     * default Gson with no custom adapters.
     */
    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // The adapter is looked up when Retrofit asks for the converter, so every response of that
        // type reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations, @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
        // Passing the declared type makes Gson serialise by that type rather than by the value's
        // runtime class.
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
