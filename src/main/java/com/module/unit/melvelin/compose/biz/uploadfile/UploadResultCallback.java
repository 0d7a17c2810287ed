/*
 * Adapts an upload response handler to a Kotlin one-argument function: invoke casts its argument
 * to BaseResp and passes it, with the stored session and success and error callbacks, to
 * handleUploadResponse, returning whatever that returns.
 */
package com.module.unit.melvelin.compose.biz.uploadfile;

import com.base.hs.net.base.BaseResp;

import kotlin.jvm.functions.Function1;
import upload.UploadSession;

public final class UploadResultCallback implements Function1 {
    public final Function1 onSuccess;

    public final Function1 onError;

    private final UploadSession uploadSession;

    public UploadResultCallback(UploadSession uploadSession, Function1 onSuccess, Function1 onError) {
        this.uploadSession = uploadSession;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object response) {
        return BizUploadAttachFileKt$BizUploadAttachFile$uploadFilesInternal$1.handleUploadResponse(uploadSession, onSuccess, onError, (BaseResp) response);
    }
}
