/*
 * Order confirmation screen for a points product. It reads the product details and count from the
 * launching intent and shows the unit and total points. It shows the delivery and email sections
 * according to the product's flags. On "next" it validates the inputs and asks the presenter to
 * create the order. The delivery address starts prefilled from saved user info and is replaced
 * through the edit dialog's callback. On success it closes the details screen, opens the order
 * details screen with the returned id, and finishes.
 */
package com.module.app.integral.business

import android.content.Intent
import android.view.View
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.regex.RegexUtils
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyProductBookBinding
import com.module.app.integral.dialog.DeliveryEditDialog
import com.module.app.integral.model.entity.DeliveryAddressEntity
import com.module.app.integral.model.entity.ProductDetailsEntity
import com.module.app.integral.model.param.ProductParams
import com.module.app.integral.mvp.contract.IntegralBookContract
import com.module.app.integral.mvp.presenter.IntegralBookPresenter

class IntegralBookActy : BaseMvpActy<IntegralActyProductBookBinding, IntegralBookPresenter>(R.layout.integral_acty_product_book), View.OnClickListener, IntegralBookContract.View {
    private var productDetails: ProductDetailsEntity? = null
    private var productCount = 0
    /**
     * Never null once initData has run, because initDeliveryAddress always assigns either the
     * given address or a freshly built entity.
     */
    private var deliveryInfo: DeliveryAddressEntity? = null
    override fun createBinding(): IntegralActyProductBookBinding {
        return IntegralActyProductBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntegralBookPresenter {
        return IntegralBookPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.llDeliveryContainer.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
    }

    override fun initData() {
        val intent = intent
        productDetails = IntentHelper.getSerializableExtra(intent, "productDetails", null)
        // If the intent has no count, this falls back to 1, not the field's initial 0.
        productCount = IntentHelper.getInt(intent, "productCount", 1)
        initDeliveryAddress(null)
        binding.llProductContainer.visibility = if (productDetails == null) View.GONE else View.VISIBLE
        binding.llDeliveryType.visibility = if (productDetails
                        ?.isDelivery == true) View.VISIBLE else View.GONE
        binding.llEmail.visibility = if (productDetails?.productType == 2) View.VISIBLE else View.GONE
        binding.llDeliveryContainer.visibility = if (productDetails?.isDelivery == true) View.VISIBLE else View.GONE
        if (productDetails != null) {
            binding.tvProductName.text = productDetails?.productName
            binding.tvProductIntegral.text = "" + productDetails!!.productIntegral
            XGlide.getDefault().with(context).show(binding.ivProduct, productDetails!!.productPic)
            // Total shown is unit points times count. For example, 200 points with a count of 3
            // shows 600 in the Intergral_x format.
            binding.tvIntegral.text = ResUtils.getStrX(com.base.app.core.R.string.Intergral_x, (productDetails!!.productIntegral * productCount).toString())
        } else {
            binding.tvIntegral.text = ""
        }
        binding.tvProductCount.text = StrUtil.appendTo("x$productCount")
        // Same product as above, but passed as an Int to getIntX instead of a String to getStrX.
        binding.tvTotalIntegral.text = if (productDetails == null) "" else ResUtils.getIntX(com.base.app.core.R.string.Intergral_x, productDetails!!.productIntegral * productCount)
    }

    private fun initDeliveryAddress(address: DeliveryAddressEntity?) {
        // Without a given address, prefill name and mobile from the saved user info
        deliveryInfo = if (address == null) {
            val entity = DeliveryAddressEntity()
            entity.name = SPUtil.get<String>("MyName", "")
            entity.mobile = SPUtil.get<String>("Mobile", "")
            entity
        } else {
            address
        }
        // Name and mobile are shown only when both are non-empty. The line uses displayMobile, not
        // the raw mobile. If either is missing, the whole line is hidden.
        if (StrUtil.isEmpty(deliveryInfo?.name)) {
            binding.tvDeliveryName.text = ""
            binding.tvDeliveryName.visibility = View.GONE
        } else if (StrUtil.isEmpty(deliveryInfo?.mobile)) {
            binding.tvDeliveryName.text = ""
            binding.tvDeliveryName.visibility = View.GONE
        } else {
            binding.tvDeliveryName.text = StrUtil.appendTo(deliveryInfo?.name, " ", deliveryInfo?.displayMobile)
            binding.tvDeliveryName.visibility = View.VISIBLE
        }
        // Address text needs both a district and an address. Otherwise it is cleared, but unlike
        // the name line it stays visible.
        if (StrUtil.isEmpty(deliveryInfo?.district)) {
            binding.tvDeliveryAddress.text = ""
        } else if (StrUtil.isEmpty(deliveryInfo?.address)) {
            binding.tvDeliveryAddress.text = ""
        } else {
            binding.tvDeliveryAddress.text = StrUtil.appendTo(deliveryInfo?.district, " ", deliveryInfo?.address)
        }
    }



    override fun onClick(v: View) {
        val res = v.id
        if (res == R.id.ll_delivery_container) {
            // The dialog opens with the current deliveryInfo. Its callback routes the chosen
            // entity back through initDeliveryAddress, which replaces the stored info and
            // refreshes both text views.
            DeliveryEditDialog(context) { entity -> initDeliveryAddress(entity) }.build(deliveryInfo)
        } else if (res == R.id.tv_next) {
            nextStep()
        }
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        val email = binding.etEmail.text.toString()
        // Checks run in order and stop at the first failure with a toast. The address is checked
        // only for delivery products. The email is checked only for productType 2: first presence,
        // then format. When productDetails is null, none of the checks apply.
        if (productDetails != null && productDetails!!.isDelivery) {
            if (deliveryInfo == null) {
                ToastUtils.showShort(ResUtils.getStr(com.base.app.core.R.string.PleaseFillInTheShippingAddress))
                return
            }
            if (deliveryInfo!!.isEmpty()) {
                ToastUtils.showShort(ResUtils.getStr(com.base.app.core.R.string.PleaseFillInTheShippingAddress))
                return
            }
        }
        if (productDetails != null && productDetails!!.productType == 2 && StrUtil.isEmpty(email)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, ResUtils.getStr(com.base.app.core.R.string.Email)))
            return
        }
        if (productDetails != null && productDetails!!.productType == 2 && StrUtil.isNotEmpty(email)) {
            if (!RegexUtils.isValidEMail(email)) {
                ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect)
                return
            }
        }
        // The typed email is passed for every product type, including types whose email row is
        // hidden.
        mPresenter.saveOrder(ProductParams(productDetails, deliveryInfo, productCount, email))
    }

    override fun saveOrderSuccess(orderId: String) {
        // The product details screen is removed from the collector before the order details screen
        // starts, so back navigation from there skips it.
        ActyCollector.getInstance().removeActivity(IntegralDetailsActy::class.java)
        val intent = Intent(context, IntegralOrderDetailsActy::class.java)
        intent.putExtra("productOrderId", orderId)
        startActivity(intent)
        finish()
    }
}
