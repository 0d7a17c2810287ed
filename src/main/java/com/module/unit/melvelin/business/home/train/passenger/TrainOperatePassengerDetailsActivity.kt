/*
 * Shows one train passenger's name, credential type and masked credential number, with a title for
 * either a change or a refund. The passenger comes from the "PassengerInfo" intent extra, and the
 * title from the "businessType" extra.
 */
package com.module.unit.melvelin.business.home.train.passenger

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyTrainOperatePassengerDetailsBinding
import app.util.ResourceHelper
import com.base.app.core.R as CoreR

@Route(path = "/train/operate/passenger/details")
class TrainOperatePassengerDetailsActivity :
    BaseActy<ActyTrainOperatePassengerDetailsBinding>(R.layout.acty_train_operate_passenger_details) {
    /**
     * Stays -1 when the extra is missing, which matches neither branch, so the layout's default
     * title is kept.
     */
    private var businessType = -1

    /**
     * If the extra is absent, an empty TravelerEntity is used, so the null-safe reads below show
     * blank text instead of failing.
     */
    private val passenger: TravelerEntity by lazy {
        IntentExtras.getObject(intent, "PassengerInfo", TravelerEntity::class.java, TravelerEntity())
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        if (businessType == BusinessOptions.TrainChange) {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(CoreR.string.PassengerVehicleForChange))
        }
        if (businessType == BusinessOptions.TrainRefund) {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(CoreR.string.PassengerVehicleForRefund))
        }
        binding.tvName.text = passenger.name ?: ""
        val credentialInfo = passenger.credential
        binding.tvCredentialName.text = credentialInfo?.credentialName ?: ""
        // Only the credential number is masked; a null credential passes null straight to
        // maskText.
        binding.tvCredentialNo.text = MaskUtils.maskText(credentialInfo?.credentialNo)
    }

    override fun createBinding(): ActyTrainOperatePassengerDetailsBinding {
        return ActyTrainOperatePassengerDetailsBinding.inflate(layoutInflater)
    }
}
