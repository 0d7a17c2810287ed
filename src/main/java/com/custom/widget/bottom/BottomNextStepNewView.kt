/*
 * Shows a bottom bar with a price block and a next-step button, inflating one of two layouts
 * picked by bsv_type and filling it from BottomNextStepNewView attributes. Child views come from
 * lazy lookups that cache their first findViewById result, so initAttributes inflates before
 * touching any getter. Most setters pair text with visibility, hiding a view whose text is empty
 * or null. As a BottomDetailsProvider, it exposes the extend-details row and arrow and attaches a
 * click listener to the price block.
 */
package com.custom.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.theme.FeatureFlags
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.custom.widget.R

import me.jessyan.autosize.AutoSizeCompat

import contract.BottomDetailsProvider

class BottomNextStepNewView@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr), BottomDetailsProvider {

    /**
     * Returns a Lazy that runs findViewById once, on first access, and keeps that result, null
     * included.
     */
    fun makeInitializeResolveId(id: Int) =
        lazy { findViewById<View>(id) }

    /**
     * Both layouts need every id below, since each getter casts its lookup and throws when the
     * view is missing or of another type.
     */
    private val llBottomPrice = makeInitializeResolveId(R.id.ll_bottom_price)
    private fun getLlBottomPrice() = llBottomPrice.value as LinearLayout
    private val tvPriceTitle = makeInitializeResolveId(R.id.tv_price_title)
    private fun getTvPriceTtile() = tvPriceTitle.value as TextView
    private val llPriceTotal = makeInitializeResolveId(R.id.ll_price_total)
    private fun getLlPriceTotal() = llPriceTotal.value as LinearLayout
    private val tvPrefix = makeInitializeResolveId(R.id.tv_prefix)
    private fun getTvPrefix() = tvPrefix.value as TextView
    private val tvCurrency = makeInitializeResolveId(R.id.tv_currency)
    private fun getTvCurrency() = tvCurrency.value as TextView
    private val tvPriceTotal = makeInitializeResolveId(R.id.tv_price_total)
    private fun getTvPriceTotal() = tvPriceTotal.value as TextView
    private val tvPriceDesc = makeInitializeResolveId(R.id.tv_price_desc)
    private fun getTvPriceDesc() = tvPriceDesc.value as TextView
    private val tvSmallTitle = makeInitializeResolveId(R.id.tv_small_title)
    private fun getTvSmallTitle() = tvSmallTitle.value as TextView
    private val llExtendDetails = makeInitializeResolveId(R.id.ll_extend_details)
    private fun getLlExtendDetails() = llExtendDetails.value as LinearLayout
    private val tvExtendDetails = makeInitializeResolveId(R.id.tv_extend_details)
    private fun getTvExtendDetails() = tvExtendDetails.value as TextView
    private val ivExtendDetails = makeInitializeResolveId(R.id.iv_extend_details)
    private fun getIvExtendDetails() = ivExtendDetails.value as ImageView
    private val llNext = makeInitializeResolveId(R.id.ll_next)
    private fun getLlNext() = llNext.value as LinearLayout
    private val tvNext = makeInitializeResolveId(R.id.tv_next)
    private fun getTvNext() = tvNext.value as TextView

    /**
     * Runs after the lazy delegates above are created, so initAttributes can use the getters once
     * it has inflated.
     */
    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNextStepNewView)

        // Only 2 selects the alternate layout; any other value, including the default 1, inflates
        // the standard one.
        val type = typedArray.getInt(R.styleable.BottomNextStepNewView_bsv_type, 1)
        if (type == 2) {
            LayoutInflater.from(context).inflate(R.layout.custom_bottom_price_next_step_type_2, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.custom_bottom_price_next_step_new, this)
        }

        //中间标题
        val priceTitle = typedArray.getString(R.styleable.BottomNextStepNewView_bsv_price_title)
        // An empty or absent title hides the price title view.
        setPriceTitle(priceTitle)

        //total price
        val isShowPrice = typedArray.getBoolean(R.styleable.BottomNextStepNewView_bsv_price_show, true)
        // The total price block is shown unless bsv_price_show is false.
        setShowPrice(isShowPrice)

        //Price Desc
        val priceDesc = typedArray.getString(R.styleable.BottomNextStepNewView_bsv_price_desc)
        setPriceDesc(priceDesc)

        //small title
        val smallTitle = typedArray.getString(R.styleable.BottomNextStepNewView_bsv_small_title)
        setSmallTitle(smallTitle)

        //detail extend
        val isShowExtend = typedArray.getBoolean(R.styleable.BottomNextStepNewView_bsv_detail_show, true)
        // The row visibility and the text visibility are set separately, so the row can be visible
        // while setExtend hides an empty text.
        setExtendDetails(isShowExtend)
        val detailExtend = typedArray.getString(R.styleable.BottomNextStepNewView_bsv_detail_extend)
        setExtend(detailExtend)

        //extend arrow
        val isShowExtendArrow = typedArray.getBoolean(R.styleable.BottomNextStepNewView_bsv_arrow_show, false)
        // The arrow is hidden unless bsv_arrow_show is true.
        setShowExtendArrow(isShowExtendArrow)

        //button
        val button = typedArray.getString(R.styleable.BottomNextStepNewView_bsv_button)
        // The button string was already read out, so recycling before setButton is fine.
        typedArray.recycle()
        // An empty or null label hides the whole next-step container, not just its text.
        setButton(button)

        //初始化金额
        setPriceWithPrefix("--")
    }

    override fun getLlExtend(): LinearLayout {
        return getLlExtendDetails()
    }

    override fun getIvExtend(): ImageView {
        return getIvExtendDetails()
    }

    /**
     * The default empty prefix hides the prefix view, so the initial "--" is shown without a sign.
     */
    fun setPriceWithPrefix(totalPrice: String?, prefixForAmount: String = "") {
        getTvPriceTotal().text = totalPrice ?: ""
        setPrefix(prefixForAmount)
    }

    /**
     * A null or empty prefix leaves the view hidden.
     */
    fun setPrefix(prefixForAmount: String?) {
        getTvPrefix().apply {
            text = prefixForAmount
            visibility = if (StringUtils.isNotEmpty(prefixForAmount)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null is shown as an empty string, and the view is hidden in that case.
     */
    fun setPriceDesc(desc: String?) {
        getTvPriceDesc()?.let {
            it.text = desc ?: ""
        }
        getTvPriceDesc()?.let {
            it.visibility = if (StringUtils.isNotEmpty(desc)) View.VISIBLE else View.GONE
        }
    }

    fun setSmallTitle(smallTitle: String?) {
        getTvSmallTitle()?.let {
            it.text = smallTitle ?: ""
        }
        getTvSmallTitle()?.let {
            it.visibility = if (StringUtils.isNotEmpty(smallTitle)) View.VISIBLE else View.GONE
        }
    }

    fun setShowExtendArrow(isShow: Boolean) {
        getIvExtendDetails()?.let {
            it.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun setExtendDetails(isShow: Boolean) {
        getLlExtendDetails()?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setShowPrice(isShow: Boolean) {
        getLlPriceTotal().visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The amount goes to formatAbsMoney, and the sign is handled by the prefix. For example, -12.5
     * shows a visible "-" prefix, while 0 or 12.5 hides the prefix.
     */
    fun setTotalPrice(totalPrice: Double) {
        getTvPriceTotal().text = StringUtils.formatAbsMoney(totalPrice)
        setPrefix(if (totalPrice < 0) "-" else "")
    }

    fun setNextStepListener(listener: OnClickListener) {
        // Replaces any earlier listener. Taps go through ClickDebouncer.checkRapidClick, so rapid
        // repeats may not reach the listener.
        getLlNext().setOnClickListener { view -> ClickDebouncer.checkRapidClick { listener.onClick(view) } }
    }

    fun setPriceTitle(title: String?) {
        getTvPriceTtile().apply {
            text = title ?: ""
            visibility = if (StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        }
    }

    fun setExtend(extend: String?) {
        getTvExtendDetails().apply {
            text = extend
            visibility = if (StringUtils.isNotEmpty(extend)) View.VISIBLE else View.GONE
        }
    }

    /**
     * The text may be set to null, but the container is hidden in that case.
     */
    fun setButton(button: String?) {
        getTvNext().text = button
        getLlNext().visibility = if (StringUtils.isNotEmpty(button)) View.VISIBLE else View.GONE
    }

    /**
     * Controls only visibility; the symbol text comes from setCurrencySymbol.
     */
    fun setShowCurrencySymbol(isShow: Boolean) {
        getTvCurrency().visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Null or empty input falls back to the app string R.string.CNY, so the symbol text is never
     * left blank by this method.
     */
    fun setCurrencySymbol(currency: String?) {
        if (StringUtils.isNotEmpty(currency)) {
            getTvCurrency().text = currency
        } else {
            getTvCurrency().text = ResourceHelper.getAppString(R.string.CNY)
        }
    }

    /**
     * The listener goes on the whole price block, not on the extend row returned by getLlExtend,
     * and replaces any earlier one.
     */
    override fun setExtendDetailListener(l: OnClickListener) {
        getLlBottomPrice().setOnClickListener(l)
    }
}
