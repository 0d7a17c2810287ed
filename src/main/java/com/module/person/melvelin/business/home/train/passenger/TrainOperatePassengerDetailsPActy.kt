/*
 * Shows one train passenger's name, credential type and credential number on a screen whose title
 * depends on whether a change or a refund is in progress. The passenger arrives as JSON in the
 * intent, and the business type arrives as an int extra; initData reads both and fills the views
 * once.
 */
package com.module.person.melvelin.business.home.train.passenger

import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyTrainOperatePassengerDetailsBinding

class TrainOperatePassengerDetailsPActy : BaseActy<PActyTrainOperatePassengerDetailsBinding>(R.layout.p_acty_train_operate_passenger_details) {

    /**
     * The JSON extra "PassengerInfo" is parsed into a TravelerEntity on first access, with a new
     * empty TravelerEntity passed as the default.
     */
    private val passengerInfo: TravelerEntity by lazy {
        IntentHelper.getJsonExtra(intent, "PassengerInfo", TravelerEntity::class.java, TravelerEntity())
    }

    /**
     * Stays -1 if the intent has no "businessType", so neither title branch matches and the
     * layout's own title is kept.
     */
    private var businessType = -1

    override fun createBinding(): PActyTrainOperatePassengerDetailsBinding {
        return PActyTrainOperatePassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)

        // -16: train change, -17: train refund
        if (businessType == BusinessOptions.TrainChange) {
            binding.topBarContainer.title = ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleForChange)
        }
        // The two checks are independent: any other value, such as the default -1, leaves the
        // title unchanged.
        if (businessType == BusinessOptions.TrainRefund) {
            binding.topBarContainer.title = ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleForRefund)
        }

        // A null name is shown as an empty string instead of "null".
        binding.tvName.text = passengerInfo.name ?: ""
        binding.tvCredentialName.text = passengerInfo.credential?.credentialName ?: ""
        binding.tvCredentialNo.text = CodeUtil.buildMask(passengerInfo.credential?.credentialNo)

    }


}
