package com.zenvevan.melvelin.network;

import com.zenvevan.melvelin.common.HSAppliction;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The old app's NetConnect over OkHttp, missing from the tree; written from its callers (BaseApi,
 * BaseActivity). Requests run synchronously on the caller's worker thread; each is tagged with
 * the activity that started it so that cancel(activity) stops its calls. With a token needed, the
 * stored AuthToken goes in the "AuthToken" header.
 */
public class OkHttpConnect extends NetConnect {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile OkHttpConnect mInstance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpConnect getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpConnect.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpConnect();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void requestPostData(String requestUrl, String requestParam) {
        RequestBody body = RequestBody.create(JSON, requestParam == null ? "" : requestParam);
        execute(newBuilder(requestUrl).post(body).build());
    }

    @Override
    public void requestGetData(String requestUrl) {
        execute(newBuilder(requestUrl).get().build());
    }

    private Request.Builder newBuilder(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(getActivity());
        if (isNeedToken()) {
            builder.header("AuthToken", HSAppliction.getLoginResult().AuthToken);
        }
        return builder;
    }

    private void execute(Request request) {
        setException(null);
        try (Response response = client.newCall(request).execute()) {
            setCode(response.code());
            setResultData(response.body() != null ? response.body().string() : "");
        } catch (IOException e) {
            setCode(-1);
            setResultData("");
            setException(e);
        }
    }

    /**
     * Cancels the queued and running calls started for this tag.
     */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }
}
