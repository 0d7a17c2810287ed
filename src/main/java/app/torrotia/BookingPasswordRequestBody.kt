/*
 * Serialises the form to JSON and wraps it as a request body for saving the booking password.
 */
package app.torrotia

import com.base.app.core.model.params.torrotia.BookingPasswordSaveRequest
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.JsonUtil
import okhttp3.RequestBody

/**
 * 创建保存预订密码的请求体。
 */
internal fun BookingPasswordSetFormData.toRequestBody(): RequestBody {
    // The decoded password fills both password slots. confirmedPassword is never read here; it is
    // only compared in validate.
    return TravelUtils.createRequestBody(
        JsonUtil.toJson(
            BookingPasswordSaveRequest(
                mobile,
                mobileCountryCode,
                TravelUtils.decodeServerValue(verificationCode),
                TravelUtils.decodeServerValue(password),
                TravelUtils.decodeServerValue(password),
            )
        )
    )
}
