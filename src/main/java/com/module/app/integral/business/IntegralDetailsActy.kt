/*
 * Shows one points-mall product: the caller's extras supply a product id and an inventoryTotal
 * count, initData asks the presenter for the product, and getProductdetailSuccess fills the
 * banner, name, points, stock, rules and introduction images and sets the exchange button's state.
 * Until that callback runs, product is null, so the button handler and banner listener check it
 * first. Tapping an enabled button opens ProductEditDialog, and the count picked there is sent
 * with the product to IntegralBookActy. The banner's autoplay follows the screen's resume and
 * pause.
 */
package com.module.app.integral.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.util.banner.ImgRadiusBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyProductDetaisBinding
import com.module.app.integral.dialog.ProductEditDialog
import com.module.app.integral.model.entity.ProductDetailsEntity
import com.module.app.integral.mvp.contract.IntegralDetailsContract
import com.module.app.integral.mvp.presenter.IntegralDetailsPresenter
import com.youth.banner.listener.OnPageChangeListener
import java.io.Serializable

/**
 * @desc：积分商城 - 商品详情
 */
class IntegralDetailsActy :
    BaseMvpActy<IntegralActyProductDetaisBinding, IntegralDetailsPresenter>(R.layout.integral_acty_product_detais),
    IntegralDetailsContract.View {
    /**
     * Read from the "inventoryTotal" extra, 0 when absent; it is handed to the edit dialog, and
     * zero disables the exchange button.
     */
    private var inventoryTotal = 0
    /**
     * Null until getProductdetailSuccess stores the loaded entity.
     */
    private var product: ProductDetailsEntity? = null

    override fun createBinding(): IntegralActyProductDetaisBinding {
        return IntegralActyProductDetaisBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntegralDetailsPresenter {
        return IntegralDetailsPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        // The rules block stays hidden unless the loaded product has a non-empty rule description.
        binding.llRules.setVisibility(View.GONE)
        binding.tvBook.setOnClickListener(View.OnClickListener {
            // Taps before the product has loaded are ignored.
            val current = product ?: return@OnClickListener
            // Only a positive limit opens the quantity dialog; zero or less shows the
            // purchase-limit toast instead.
            if (current.getLimit() > 0) {
                // The callback gets the chosen count and starts the booking screen; the `as
                // Serializable?` cast throws at runtime if the entity does not implement
                // Serializable.
                val dialog = ProductEditDialog(context as Activity) { inventors ->
                    val intent = Intent(context, IntegralBookActy::class.java)
                    intent.putExtra("productDetails", product as Serializable?)
                    intent.putExtra("productCount", inventors)
                    startActivity(intent)
                }
                dialog.build(current, inventoryTotal)
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.MoreThanThePurchaseLimitCanNotBuy)
            }
        })
        // INVISIBLE rather than GONE keeps the layout's space while the content is empty; the
        // success callback makes it visible.
        binding.llProductDetailsContainer.setVisibility(View.INVISIBLE)
        ResUtils.initBannerWidth(binding.flBanner, 1.0f, 0)
        initBanner()
    }

    override fun initData() {
        // The button starts disabled, so it stays unusable if the product never loads.
        binding.tvBook.setEnabled(false)
        binding.tvBook.setText(ResUtils.getStr(com.base.app.core.R.string.Exchange_1))
        inventoryTotal = IntentHelper.getInt(intent, "inventoryTotal", 0)
        val productId = IntentHelper.getString(intent, "productId")
        mPresenter.getProductdetail(productId)
    }

    override fun getProductdetailSuccess(product: ProductDetailsEntity) {
        this.product = product
        binding.banner.setDatas(product.getProductPicLists())
        // The "1/N" counter shows only when N is positive; the banner listener then keeps it
        // current.
        binding.tvImageCount.setVisibility(if (product.getImageCount() > 0) View.VISIBLE else View.GONE)
        binding.tvImageCount.setText(StrUtil.appendTo("1/" + product.getImageCount()))
        binding.llProductDetailsContainer.setVisibility(View.VISIBLE)
        binding.tvProductName.setText(product.getProductName())
        binding.tvProductIntegral.text = ResUtils.getStrX(
            com.base.app.core.R.string.Intergral_x, product.getProductIntegral()
                .toString()
        )
        binding.tvProductInventory.text = ResUtils.getIntX(
            com.base.app.core.R.string.Remaining_1_x,
            product.getProductInventory()
        )
        binding.llRules.setVisibility(if (StrUtil.isNotEmpty(product.getProductUseRuleDes())) View.VISIBLE else View.GONE)
        binding.tvRulesDesc.setText(product.getProductUseRuleDes())
        // The checks run in order, so zero stock wins: stock 0 shows SoldOut even when
        // inventoryTotal is also 0, while stock 5 with inventoryTotal 0 shows LackOfIntegral, and
        // only both non-zero enable Exchange.
        if (product.getProductInventory() == 0) {
            binding.tvBook.setEnabled(false)
            binding.tvBook.setText(ResUtils.getStr(com.base.app.core.R.string.SoldOut))
        } else if (inventoryTotal == 0) {
            binding.tvBook.setEnabled(false)
            binding.tvBook.setText(ResUtils.getStr(com.base.app.core.R.string.LackOfIntegral))
        } else {
            binding.tvBook.setEnabled(true)
            binding.tvBook.setText(ResUtils.getStr(com.base.app.core.R.string.Exchange_1))
        }
        // A null introduction list leaves imageList empty, which hides the RecyclerView in
        // initImageAdapter.
        val imageList = ArrayList<String>()
        val introduce = product.getProductIntroduce()
        if (introduce != null) {
            for (image in introduce) {
                imageList.add(image.getUrl())
            }
        }
        initImageAdapter(imageList)
    }

    private fun initBanner() {
        // The banner starts with an empty adapter; pictures arrive later through setDatas.
        binding.banner.setAdapter(ImgRadiusBannerAdapter(ArrayList()))
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setIndicator(BannerCustomIndicator(context))
        // The position is zero-based, so scrolling at position 2 of 5 images shows "3/5".
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val current = product
                if (current != null && current.getImageCount() > 0) binding.tvImageCount.setText(
                    StrUtil.appendTo(
                        (position + 1).toString() + "/" + current.getImageCount()
                    )
                )
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Each item is one introduction image URL, loaded into iv_image with scaling.
     */
    inner class ImageAdapter(data: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.integral_layout_product_image_item, data) {
        override fun convert(holder: BaseViewHolder, image: String) {
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            XGlide.getDefault().with(context).showScaleBitmap(imageView, image)
        }
    }

    /**
     * A fresh layout manager and adapter are set on each call; nested scrolling is turned off and
     * the list is hidden when it has no URLs.
     */
    private fun initImageAdapter(imgList: ArrayList<String>) {
        binding.rvIntroduce.setLayoutManager(LinearLayoutManager(context))
        binding.rvIntroduce.setHasFixedSize(true)
        binding.rvIntroduce.setNestedScrollingEnabled(false)
        binding.rvIntroduce.setAdapter(ImageAdapter(imgList))
        binding.rvIntroduce.setVisibility(if (imgList.size > 0) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        // Pausing also hides any loading indicator still showing.
        hideLoading()
    }
}
