/*
 * Wraps upload arguments in a Kotlin one-argument function so the request setup can be passed as a
 * callback. invoke receives the request builder, casts it to RetrofitDSL and hands it to
 * configureUploadRequest together with the stored service, file, name, session and both result
 * callbacks, then returns that call's result.
 */
package com.module.unit.melvelin.compose.biz.uploadfile;

import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.hs.net.base.RetrofitDSL;

import base.BaseView;
import kotlin.jvm.functions.Function1;
import upload.UploadSession;

public final class UploadFileRequestHandler implements Function1 {
    public final BaseView service;

    public final OrderFileEntity file;

    public final String fileName;

    public final Function1 onSuccess;

    public final Function1 onError;

    private final UploadSession uploadSession;
    public UploadFileRequestHandler(BaseView service, OrderFileEntity file, String fileName, UploadSession uploadSession, Function1 onSuccess, Function1 onError) {
        this.service = service;
        this.file = file;
        this.fileName = fileName;
        this.uploadSession = uploadSession;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object dsl) {
        // An argument that is not a RetrofitDSL fails here with ClassCastException.
        return BizUploadAttachFileKt$BizUploadAttachFile$uploadFilesInternal$1.configureUploadRequest(service, file, fileName, uploadSession, onSuccess, onError, (RetrofitDSL) dsl);
    }
}
