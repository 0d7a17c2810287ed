/*
 * Shows one points-mall order: initData requests both the points total and the order by the
 * "productOrderId" extra, and each success callback stores its result. getOrderdetailSucess hides
 * the vContainer view shown at start, fills the status, delivery, product and order sections, and
 * reveals each section only when its data is present. The two requests are independent, so the
 * total can arrive after the order; it is read only when the product row is tapped, then forwarded
 * with the product id to IntegralDetailsActy. The click handlers do nothing until the order has
 * loaded.
 */
package com.module.app.integral.business

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.app.core.util.HsUtil
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.glide.XGlide
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyOrderDetailsBinding
import com.module.app.integral.dialog.ProductRuleDialog
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.ProductOrderDetalsEntity
import com.module.app.integral.mvp.contract.IntegralOrderDetailsContract
import com.module.app.integral.mvp.presenter.IntegralOrderDetailsPresenter

/**
 * @desc：积分订单详情
 */
class IntegralOrderDetailsActy :
    BaseMvpActy<IntegralActyOrderDetailsBinding, IntegralOrderDetailsPresenter>(R.layout.integral_acty_order_details),
    IntegralOrderDetailsContract.View {
    /**
     * Stays 0 until the points total arrives; IntegralDetailsActy then disables its exchange
     * button with LackOfIntegral for any product still in stock.
     */
    private var inventoryTotal = 0
    /**
     * Null until the order detail callback stores it.
     */
    private var orderDetals: ProductOrderDetalsEntity? = null

    override fun createBinding(): IntegralActyOrderDetailsBinding {
        return IntegralActyOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntegralOrderDetailsPresenter {
        return IntegralOrderDetailsPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        // vContainer is visible and every section hidden until the order loads.
        binding.vContainer.setVisibility(View.VISIBLE)
        binding.llDeliveryContainer.setVisibility(View.GONE)
        binding.llProductContainer.setVisibility(View.GONE)
        binding.llOrderContainer.setVisibility(View.GONE)
        binding.llProductRule.setVisibility(View.GONE)
        binding.llDeliveryType.setVisibility(View.GONE)
        binding.llProductContainer.setOnClickListener(View.OnClickListener {
            val detals = orderDetals ?: return@OnClickListener
            val intent = Intent(context, IntegralDetailsActy::class.java)
            intent.putExtra("inventoryTotal", inventoryTotal)
            intent.putExtra("productId", detals.getProductId())
            startActivity(intent)
        })
        // The rule dialog opens only when the order carries a non-empty rule description.
        binding.llProductRule.setOnClickListener {
            val detals = orderDetals
            if (detals != null && StrUtil.isNotEmpty(detals.getProductUseRuleDes())) {
                val dialog = ProductRuleDialog(context as Activity)
                dialog.build(detals.getProductUseRuleDes())
            }
        }
        // Copies the tracking number only when it is non-empty.
        binding.tvCopy.setOnClickListener {
            val detals = orderDetals
            if (detals != null && StrUtil.isNotEmpty(detals.getTrackingNumber())) {
                HsUtil.copy(detals.getTrackingNumber())
            }
        }
    }

    override fun initData() {
        val intent = intent
        mPresenter.getIntegralToatal()
        mPresenter.getOrderDetail(IntentHelper.getString(intent, "productOrderId"))
    }

    override fun getIntegralToatalSuccess(integral: IntegralEntity) {
        // The elvis fallback stores 0 when no total is available.
        inventoryTotal = integral?.totalIntegral ?: 0
    }

    override fun getOrderdetailSucess(orderDetals: ProductOrderDetalsEntity) {
        this.orderDetals = orderDetals
        binding.vContainer.setVisibility(View.GONE)
        binding.ivOrderState.setImageResource(getStatusImage(orderDetals.getOrderStatus()))
        binding.tvOrderState.setText(orderDetals.getOrderStatusDes())
        // The delivery section shows only for delivery orders, though its texts are filled either
        // way.
        binding.llDeliveryContainer.setVisibility(if (orderDetals.isDelivery()) View.VISIBLE else View.GONE)
        binding.tvDeliveryName.setText(
            StrUtil.appendTo(
                orderDetals.getPostMan(),
                " ",
                orderDetals.getPostTelephone()
            )
        )
        binding.tvDeliveryAddress.setText(orderDetals.getPostAddress())
        // The tracking row is hidden for an empty number, but its text is still set.
        binding.llDeliveryType.setVisibility(if (StrUtil.isNotEmpty(orderDetals.getTrackingNumber())) View.VISIBLE else View.GONE)
        binding.tvDeliveryNo.setText(
            ResUtils.getStrX(
                com.base.app.core.R.string.IntergralDeliveryNumber_x,
                orderDetals.getTrackingNumber()
            )
        )
        binding.tvEmail.setVisibility(if (StrUtil.isNotEmpty(orderDetals.getPostEmail())) View.VISIBLE else View.GONE)
        binding.tvEmail.setText(ResUtils.subColon(com.base.app.core.R.string.Email, orderDetals.getPostEmail()))
        binding.llProductContainer.setVisibility(View.VISIBLE)
        binding.tvProductName.setText(orderDetals.getProductName())
        // A count of 2 displays as "x2".
        binding.tvProductCount.setText(StrUtil.appendTo("x" + orderDetals.getProductCount()))
        XGlide.getDefault().with(context).show(binding.ivProduct, orderDetals.getProductUrl())
        binding.llOrderContainer.setVisibility(View.VISIBLE)
        binding.tvIntegral.text = ResUtils.getStrX(
            com.base.app.core.R.string.Intergral_x, orderDetals.getProductIntegral()
                .toString()
        )
        binding.tvOrderNumber.setText(orderDetals.getOrderNo())
        binding.tvOrderDate.setText(orderDetals.getOrderTime())
        binding.llProductRule.setVisibility(if (StrUtil.isNotEmpty(orderDetals.getProductUseRuleDes())) View.VISIBLE else View.GONE)
    }

    /**
     * Maps status 1, 2 and 3 to the processing, success and cancel icons; any other value, such as
     * 0 or 4, falls back to the processing icon.
     */
    private fun getStatusImage(orderStatus: Int): Int {
        when (orderStatus) {
            1 -> return R.mipmap.integral_process
            2 -> return R.mipmap.integral_success
            3 -> return R.mipmap.integral_cancel
            else -> return R.mipmap.integral_process
        }
    }
}
