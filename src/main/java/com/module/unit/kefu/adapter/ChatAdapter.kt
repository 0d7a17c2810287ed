/*
 * Binds a customer-service chat list to four row layouts (questions, answers, evaluations and
 * reminders) that BaseMultiItemQuickAdapter picks from each ChatEntity's item type. convert fills
 * each row and hands text, image and voice parts to shared helpers that also attach click
 * handling. Text is turned into spans whose links only open http URLs, and a fixed number string
 * becomes a tap-to-dial link. Answer rows that carry menus get a paged ViewPager whose height the
 * companion's setPagerHeight sets from the menu count. Gender changes rebind every row so the
 * question avatar follows the current value.
 */
package com.module.unit.kefu.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.chat.ChatCallback
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.chat.ChatEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.module.unit.kefu.R
import app.image.GlideImageLoader
import app.richtext.ClickableLinkSpan
import ui.SpanUtils
import app.util.DensityUtils
import app.util.StringUtils
import voice.VoicePlayer

/**
 * The activity context loads images, resolves strings and starts intents; the callback gets image
 * taps, menu taps and evaluation submits; a null rvConsultation makes smoothScrollLast do nothing.
 */
class ChatAdapter(
    private val activity: Context,
    data: MutableList<ChatEntity>?,
    private val menuItemInterface: ChatCallback?,
    private var isGender: Boolean,
    private val swipeRefreshView: SwipeRefreshLayout,
    private val rvConsultation: RecyclerView?
) : BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder>(data) {

    init {
        // Type numbers must match the itemType values set on ChatEntity, since convert switches on
        // the same 0 to 3.
        addItemType(0, R.layout.kefu_adapter_question)
        addItemType(1, R.layout.kefu_adapter_answer)
        addItemType(2, R.layout.kefu_adapter_evaluation)
        addItemType(3, R.layout.kefu_adapter_remind)
    }

    private fun initImg(ivImag: ImageView, chat: ChatEntity, isAnswer: Boolean) {
        // Answer images load fitted to height and question images load as a drawable; both report
        // the image path to showTitle when tapped.
        if (isAnswer) {
            GlideImageLoader.instance().withContext(activity).loadFitHeight(ivImag, chat.imagePath)
        } else {
            GlideImageLoader.instance().withContext(activity).loadDrawable(ivImag, chat.imagePath)
        }
        ivImag.setOnClickListener {
            menuItemInterface?.showTitle(chat.imagePath)
        }
    }

    private fun initTxt(tv: TextView, txt: String) {
        // Escaping every "<" first keeps tags in chat text from being parsed, so fromHtml mostly
        // decodes entities and user text shows as typed.
        val itemQuestion = txt.replace("<", "&lt;")
        val sp = Html.fromHtml(itemQuestion)
        val span = SpanUtils.toSpannable(activity, sp)
        val spannable = span.getSpans(0, sp.length, URLSpan::class.java)
        // Each URLSpan is swapped for a ClickableSpan on the same range with the same flags, so
        // the link keeps its look but taps go through the check below.
        for (urlSpan in spannable) {
            val start = span.getSpanStart(urlSpan)
            val end = span.getSpanEnd(urlSpan)
            val flags = span.getSpanFlags(urlSpan)

            val url = urlSpan.url
            //用只打开http链接的点击事件替换原URLSpan
            val click = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Links whose url does not start with "http" are still shown but do nothing on
                    // tap.
                    if (url != null && url.startsWith("http")) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(url)
                        activity.startActivity(intent)
                    }
                }
            }
            // The new span is set before the old one is removed so the start, end and flags read
            // above stay valid.
            span.setSpan(click, start, end, flags)
            span.removeSpan(urlSpan)
        }


        // Only the first occurrence of the number string is made clickable, because indexOf
        // returns the first match.
        if (span.toString().contains("4000-000-000")) {
            val starPlayerId = span.toString().indexOf("4000-000-000")
            val endPlay = starPlayerId + "4000-000-000".length
            val clickTagNickNameSpan = ClickableLinkSpan(View.OnClickListener {
                //此处是响应点击事件
                if (!ClickDebouncer.instance.isRapidClick()) {
                    TravelUtils.dialPhone(activity, "4000000000")
                }
            }, activity.resources.getColor(color.blue_1), activity.resources.getColor(color.white))
            span.setSpan(
                    clickTagNickNameSpan,
                    starPlayerId,
                    endPlay,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // LinkMovementMethod is needed or the ClickableSpans never receive taps.
        tv.linksClickable = true
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(span, TextView.BufferType.SPANNABLE)
    }

    @SuppressLint("SetTextI18n")
    private fun initVoice(ivVoice: ImageView, tvVoiceTime: TextView, chat: ChatEntity, isAnswer: Boolean) {
        // The length is shown as seconds followed by two apostrophes, e.g. 12 becomes 12''.
        val voiceL = chat.voiceLength
        //说话的持续时间（sec）
        tvVoiceTime.setText(voiceL.toString() + "''")
        ivVoice.setOnClickListener {
            //自定义语音播放动画
            if (isAnswer) {
                ivVoice.setBackgroundResource(R.drawable.hd_voice_from_icon)
            } else {
                ivVoice.setBackgroundResource(R.drawable.hd_voice_to_icon)
            }
            // The cast needs both hd_voice icons to be animation drawables; a different resource
            // would throw here.
            val drawable = ivVoice.background as AnimationDrawable
            drawable.start()
            // The lambda given to VoicePlayer.play swaps the running animation for the static
            // playing icon.
            VoicePlayer.play(activity, chat.voicePath) {
                if (isAnswer) {
                    ivVoice.setBackgroundResource(R.drawable.hd_chatfrom_voice_playing)
                } else {
                    ivVoice.setBackgroundResource(R.drawable.hd_chatto_voice_playing)
                }
            }
        }
    }

    /**
     * 滚动到底
     */
    fun smoothScrollLast() {
        // The target index is past the last item, asking the list to scroll as far down as it can.
        rvConsultation?.smoothScrollToPosition(data.count() + 1)
    }

    /**
     * 更换性别
     * @param isGender
     */
    fun updateGender(isGender: Boolean) {
        // Rows rebind only when the value really changes, since notifyItemRangeChanged reruns
        // convert for every item.
        if (this.isGender != isGender) {
            this.isGender = isGender
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Views are recycled between items, so each branch sets every field and listener it uses
     * rather than relying on earlier state.
     */
    override fun convert(holder: BaseViewHolder, item: ChatEntity) {
        when (holder.itemViewType) {
            0 -> {
                val date = item.recordDate
                holder.setGone(R.id.iv_img, StringUtils.isNotEmpty(item.imagePath))
                    .setGone(R.id.ll_voice, StringUtils.isNotEmpty(item.voicePath))
                    .setGone(R.id.tv_question, StringUtils.isNotEmpty(item.question))
                    .setText(R.id.tv_record_date, date)
                    .setVisible(R.id.tv_record_date, StringUtils.isNotEmpty(date))
                    .setGone(R.id.pb_loading, item.isLoad) //加载状态
                    .setImageResource(R.id.iv_head, if (isGender) mipmap.head_male else mipmap.head_female) //性别

                // Each helper runs only when its field is non-empty, so listeners and spans are
                // only attached for parts the item carries.
                if (StringUtils.isNotEmpty(item.question)) {
                    initTxt(holder.getView(R.id.tv_question), item.question)
                }
                if (StringUtils.isNotEmpty(item.imagePath)) {
                    val iv = holder.getView<ImageView>(R.id.iv_img)
                    initImg(iv, item, false)
                }
                if (StringUtils.isNotEmpty(item.voicePath)) {
                    val iv = holder.getView<ImageView>(R.id.iv_voice_path)
                    val tv = holder.getView<TextView>(R.id.tv_voice_time)
                    initVoice(iv, tv, item, false)
                }
            }
            1 -> {
                // Manual replies use the avatar placeholder and robot replies the tiger one, while
                // the image itself is loaded into iv_avatar.
                val headImg = if (item.isManual) mipmap.avatar else mipmap.tiger
                holder.setGone(R.id.iv_img, StringUtils.isNotEmpty(item.imagePath))
                    .setGone(R.id.ll_voice, StringUtils.isNotEmpty(item.voicePath))
                    .setGone(R.id.ll_answer, StringUtils.isEmpty(item.voicePath))
                    .setGone(R.id.tv_answer, StringUtils.isNotEmpty(item.answer))
                    .setGone(R.id.ll_menu_conatomer, item.menuList != null && item.menuList.size > 0)
                    .setText(R.id.tv_name, if (StringUtils.isNotEmpty(item.name)) item.name else activity.getString(string.TigerRobot))
                GlideImageLoader.instance().withContext(activity).placeholder(headImg).roundAllCorners(15).loadUrl(holder.getView(R.id.iv_avatar), item.answer)

                if (StringUtils.isNotEmpty(item.answer)) {
                    initTxt(holder.getView(R.id.tv_answer), item.answer)
                }
                if (StringUtils.isNotEmpty(item.imagePath)) {
                    initImg(holder.getView(R.id.iv_img), item, true)
                }
                if (StringUtils.isNotEmpty(item.voicePath)) {
                    val iv = holder.getView<ImageView>(R.id.iv_voice_path)
                    val tv = holder.getView<TextView>(R.id.tv_voice_time)
                    initVoice(iv, tv, item, true)
                }
                // Menus are cut into pages of 8 and a new MenuUtils is built on every bind; the
                // swipe layout is passed on so paging and refresh can coordinate.
                if (item.menuList != null && item.menuList.size > 0) {
                    val dot = holder.getView<LinearLayout>(R.id.boot_banner_dot)
                    val vp = holder.getView<ViewPager>(R.id.vp_banner)
                    val utils = MenuUtils(vp, dot, activity)
                    utils.setMenus(StringUtils.splitIntoChunks(item.menuList, 8))
                    utils.setOnMenuClickListener(menuItemInterface)
                    utils.setSwipeRefreshLayout(swipeRefreshView)
                    setPagerHeight(activity, vp, item.menuList.size)
                }
            }
            2 -> {
                GlideImageLoader.instance().withContext(activity).placeholder(mipmap.tiger).roundAllCorners(15).loadUrl(holder.getView(R.id.iv_avatar), item.answer)
                holder.setText(R.id.tv_name, if (StringUtils.isNotEmpty(item.name)) item.name else activity.resources.getString(string.TigerRobot))
                val ratingBar = holder.getView<RatingBar>(R.id.rb_evaluation)
                // The old listener is cleared before setting the rating, or a recycled holder
                // would write this rating into the previous item's degree.
                ratingBar.setOnRatingBarChangeListener(null)
                // After an evaluation the bar becomes indicator-only and the submit button is
                // hidden.
                ratingBar.setIsIndicator(item.isEvaluation)
                ratingBar.rating = item.degree.toFloat()
                // Rating changes are stored straight into the item, so the submit handler reads
                // the latest degree.
                ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
                    item.degree = rating.toInt()
                }
                val tv = holder.getView<TextView>(R.id.tv_submit)
                tv.visibility = if (item.isEvaluation) View.GONE else View.VISIBLE
                tv.setOnClickListener {
                    // Submitting needs a callback and a degree above 0; otherwise a toast asks the
                    // user to rate.
                    if (menuItemInterface != null && item.degree > 0) {
                        menuItemInterface.showChat(item)
                    } else {
                        ToastUtils.showResource(string.EvaluateKefu)
                    }
                }
            }
            3 -> {
                // Reminder rows show only the item's name as their title.
                holder.setText(R.id.tv_title, item.name)
            }
        }
    }

    companion object {
        fun setPagerHeight(context: Context?, pager: ViewPager?, size: Int) {
            // iPage is half the count rounded up, e.g. 5 menus give 3; iRow is that modulo 4, so 5
            // menus give 3 rows and 135dp.
            val iPage = size / 2 + size % 2
            var iRow = iPage % 4 //每一页的单元格行数
            //计算需要显示的行数
            if (null != pager && null != context) {
                // A remainder of 0 or more than 7 menus uses the full 4 rows, e.g. 8 menus give
                // 180dp, since a chunk holds up to 8.
                if (iRow == 0 || size > 7) iRow =
                    4 //余数为0或数量超过7时，每一页显示4行
                val params = pager.layoutParams
                // Height is 45dp per row converted to pixels; nothing changes if the pager or
                // context is null.
                params.height = DensityUtils.dpToPxWithContext(context, (iRow * 45).toFloat())
                pager.layoutParams = params
            }
        }
    }
}
