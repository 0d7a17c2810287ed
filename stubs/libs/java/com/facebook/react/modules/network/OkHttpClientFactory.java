// Stand-in for React Native's OkHttpClientFactory (com.facebook.react.modules.network): what makes the network
// module's OkHttp client.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
    OkHttpClient createNewNetworkModuleClient();
}
