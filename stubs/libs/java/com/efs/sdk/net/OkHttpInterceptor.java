// Stand-in for the Umeng APM network monitor (com.efs.sdk.net), which no Maven registry here serves.
// Performance monitoring is not rebuilt: the interceptor passes each request on unchanged.
package com.efs.sdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
