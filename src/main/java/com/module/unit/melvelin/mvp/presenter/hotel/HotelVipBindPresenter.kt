/*
 * Presenter for a membership-binding screen: each method sends one network request through the
 * retrofit DSL and reports the outcome to the attached view. The methods share one shape: show
 * loading, build a map of JSON fields, call the matching apiCore endpoint, and on success hide
 * loading and call a view callback; on failure they hide loading and toast the exception message.
 * The view is read through getView on every use with safe calls, so callbacks are skipped when no
 * view is attached. initHuazhuLogin delivers its list as CredentialEntity, the same type
 * bindHuazhu reads to fill its ContactIdType and ContactIdNo fields.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.model.entity.order.BindingJoinCredentialEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract

/**
 * 酒店会员号绑定逻辑
 *
 */
class HotelVipBindPresenter : BasePresenter<HotelVipBindContract.View>(), HotelVipBindContract.Presenter {

    /**
     * 获取证件类型列表
     */
    override fun initHuazhuLogin() {
        // Loading is shown before the retrofit block starts, so both the success and failure
        // branches must hide it.
        getView()?.showLoading()
        retrofit {
            api {
                NetHelper.instance.apiCore().getHsJointLoginContactIdTypeList()
            }
            onSuccess {
                getView()?.hideLoading()
                val list = ArrayList<CredentialEntity>()

                // A null or empty result skips the loop, and the view still receives an empty
                // list.
                if (!it.resultData.isNullOrEmpty())
                    (it.resultData as List<BindingJoinCredentialEntity>).forEachIndexed { index, item ->
                        val entity = CredentialEntity().apply {
                            // contactIdType becomes the entity id, which bindHuazhu later sends
                            // back as ContactIdType.
                            this.id = item.contactIdType
                            this.credentialName = item.contactIdTypeDesc
                            // Only the first entry is marked default; for three returned types,
                            // index 0 gets true and indexes 1 and 2 get false.
                            this.isDefault = index == 0
                        }
                        list.add(entity)
                    }

                getView()?.initHuazhuLoginSuccess(list)
            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                // Loading is hidden before the toast, so a failed request leaves no spinner on
                // screen.
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 发送验证码
     * @param mobile String 手机号
     */
    override fun sendMobileValidCode(mobile: String) {
        retrofit {
            api {
                // Unlike the other methods, loading is shown inside the api block, just before the
                // request body is built.
                getView()?.showLoading()
                val data: MutableMap<String, Any?> = mutableMapOf()
                // The body carries only the phone number, under the key "Mobile"; the verification
                // code entered afterwards goes to one of the bind methods.
                data["Mobile"] = mobile
                NetHelper.instance.apiCore().sendMobileVerificationCode(data.mapToJsonRequestBody())
            }
            onSuccess {
                getView()?.hideLoading()
                getView()?.sendMobileValidCodeSuccess()

            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 绑定携程会员号
     * @param code String 验证码
     */
    override fun bindCtrip(mobile: String, code: String) {
        getView()?.showLoading()
        retrofit {
            api {
                val data: MutableMap<String, Any?> = mutableMapOf()
                // The phone number is sent as LoginAccount, the same key the other phone-based
                // bind methods use.
                data["LoginAccount"] = mobile
                data["VerificationCode"] = code
                NetHelper.instance.apiCore().ctripJointLoginBind(data.mapToJsonRequestBody())
            }
            onSuccess {
                getView()?.hideLoading()
                getView()?.bindMobileSuccess()
            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 绑定华住会号
     * @param userName String 姓名
     * @param credential CredentialEntity? 证件
     */
    override fun bindHuazhu(userName: String, mobile: String, code: String, credential: CredentialEntity?) {
        getView()?.showLoading()
        retrofit {
            api {
                val data: MutableMap<String, Any?> = mutableMapOf()
                data["UserName"] = userName
                // A null credential sends empty strings for both credential fields, so the keys
                // stay in the body.
                data["ContactIdType"] = credential?.id ?: ""
                data["ContactIdNo"] = credential?.credentialNo ?: ""
                data["LoginAccount"] = mobile
                data["VerificationCode"] = code
                NetHelper.instance.apiCore().huazhuJointLoginBind(data.mapToJsonRequestBody())
            }
            onSuccess {
                getView()?.hideLoading()
                getView()?.bindMobileSuccess()
            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 绑定美团会员号
     * @param code String 验证码
     */
    override fun bindMeituan(mobile: String, code: String, longitude: String?, latitude: String?) {
        getView()?.showLoading()
        retrofit {
            api {
                val data: MutableMap<String, Any?> = mutableMapOf()
                data["LoginAccount"] = mobile
                data["VerificationCode"] = code
                // Missing coordinates are sent as empty strings, so both keys are always present.
                data["Longitude"] = longitude ?: ""
                data["Latitude"] = latitude ?: ""
                NetHelper.instance.apiCore().meituanJointLoginBind(data.mapToJsonRequestBody())
            }
            onSuccess {
                getView()?.hideLoading()
                getView()?.bindMobileSuccess()
            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 绑定酒店集团会员卡
     * @param cardNumber String 卡号
     * @param item HotelVipEntity 卡类型
     */
    override fun bindHotelVip(cardNumber: String, item: HotelVipEntity?) {
        getView()?.showLoading()
        retrofit {
            api {
                val data: MutableMap<String, Any?> = mutableMapOf()
                // Version is always 1; when item is null, the three card fields below are put into
                // the map as null.
                data["Version"] = 1
                data["HotelGroupMemberCardType"] = item?.hotelGroupMemberCardType
                data["HotelGroupMemberCardName"] = item?.hotelGroupMemberCardName
                data["HotelGroupMemberCardCode"] = item?.hotelGroupMemberCardCode
                data["HotelGroupMemberCardNo"] = cardNumber
                NetHelper.instance.apiCore().hotelGroupMemberCardBind(data.mapToJsonRequestBody())
            }
            onSuccess {
                getView()?.hideLoading()
                // Success reuses bindMobileSuccess, the same callback every bind method in this
                // presenter calls.
                getView()?.bindMobileSuccess()
            }
            onFailed { e, _ ->
                getView()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 泛型转成HotelVipBindContract.View
     * @return HotelVipBindContract.View
     */
    private fun HotelVipBindPresenter.getView() = view
}
