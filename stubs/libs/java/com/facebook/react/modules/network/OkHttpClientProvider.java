// Stand-in for React Native's OkHttpClientProvider (com.facebook.react.modules.network): where React Native's
// network module gets its OkHttp client. setOkHttpClientFactory sets the factory; createClientBuilder gives a
// builder to start from.
package com.facebook.react.modules.network;

import android.content.Context;
import androidx.annotation.Nullable;
import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    @Nullable
    private static OkHttpClientFactory factory;

    public static void setOkHttpClientFactory(OkHttpClientFactory clientFactory) {
        factory = clientFactory;
    }

    public static OkHttpClient.Builder createClientBuilder(Context context) {
        return new OkHttpClient.Builder();
    }
}
