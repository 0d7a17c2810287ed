/*
 * Runs the emergency-help screen for one car order, whose id comes from the intent. On start it
 * fetches the emergency contact and, once location permission is granted, takes a location fix and
 * turns it into a street address. That address is shown on screen and kept in a field. Two buttons
 * act on this state: one dials a fixed phone number, and the other posts a distress message. The
 * message carries the order id and whatever address and coordinates have been stored so far.
 */
package com.module.unit.melvelin.business.home.car

import android.Manifest
import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.DistressMessageEntity
import com.base.app.core.model.entity.car.EmergencyEntity
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEmergencyHelpBinding
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 紧急求助
 */
class EmergencyHelpActivity : BaseActy<ActyEmergencyHelpBinding>(R.layout.acty_emergency_help),
    View.OnClickListener {
    /**
     * Set when getEmergency succeeds; only its contactPhone is read, to decide whether the send
     * button shows.
     */
    private var emergencyInfo: EmergencyEntity? = null
    /**
     * Holds the latest reverse-geocoded address and stays null until both the location fix and the
     * lookup succeed, so a message sent before then carries an empty address and 0.0 coordinates.
     */
    private var locationAddresses: MapAddressEntity? = null
    /**
     * Order id taken from the "orderID" intent extra and sent with every distress message.
     */
    private var carOrderId = ""

    override fun createBinding(): ActyEmergencyHelpBinding {
        return ActyEmergencyHelpBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvCallThePolice.setOnClickListener {
            HsUtil.callPhone(context, "110")
        }
        binding.tvSendDistressMessage.setOnClickListener {
            sendDistressMessage()
        }
    }

    override fun initData() {
        carOrderId = IntentHelper.getString(intent, "orderID")
        getEmergency()
        startLocation()
    }

    /**
     * 定位
     */
    private fun startLocation() {
        // Cleared by hideLoading when the first location fix arrives, and also by either callback
        // of the emergency request.
        showLoading(true)
        addSubscribe(
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { isGranted ->
                    if (isGranted) {
                        val locations = MapLocation.getInstance(context)
                        locations.startLocation { location ->
                            hideLoading()
                            val search = MapSearch.getInstance(context)
                            search.getFromLocationAsyn(location.latLonPoint
                            ) { entity ->
                                locationAddresses = entity
                                // A null lookup result shows empty text, and locationAddresses is
                                // still overwritten with that null.
                                binding.tvLocationAddress.text = entity?.address ?: ""
                            }
                        }
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionLocation)
                    }
                })
    }

    /**
     * 应急联系人和电话
     */
    private fun getEmergency() {
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().getEmergency()
            }
            onSuccess {
                hideLoading()
                emergencyInfo = it.resultData
                // The button shows only for a non-empty contact phone; a null entity or phone
                // becomes "" and hides it.
                binding.tvSendDistressMessage.visibility =
                    if (StrUtil.isNotEmpty(emergencyInfo?.contactPhone ?: ""))
                        View.VISIBLE
                    else
                        View.GONE
            }
            onFailed { err, _ ->
                hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }

    /**
     * 发送求助信息
     */
    private fun sendDistressMessage() {
        showLoading()
        retrofit(this) {
            api {
                // The body is built inside the api block, so it reads the address as it stands
                // when the request runs, not when the screen opened.
                val beans = DistressMessageEntity()
                beans.orderId = carOrderId
                beans.currentAddress = locationAddresses?.address ?: ""
                beans.currentLatitude = locationAddresses?.latitude ?: 0.0
                beans.currentLongitude = locationAddresses?.longitude ?: 0.0
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(beans))
                NetHelper.getInstance().apiKt().sendDistressMessage(body)
            }
            onSuccess {
                hideLoading()
                ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
            }
            onFailed { err, _ ->
                hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }

    override fun onClick(v: View) {

    }
}
