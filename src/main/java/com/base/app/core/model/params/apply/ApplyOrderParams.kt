/*
 * Collects the data for submitting an application form. The second constructor reads basic-info
 * entries by numeric type and turns travelers into passenger records. The setters fill segments
 * and attachments, and buildBasicInfos writes the stored values back into basic-info entries. The
 * same type codes drive both directions. Fields read back after the constructor are the ones the
 * constructor filled.
 */
package com.base.app.core.model.params.apply

import com.base.app.core.model.entity.apply.ApplyInfoItemEntity
import com.base.app.core.model.entity.apply.ApplyPassengerEntity
import com.base.app.core.model.entity.apply.ApplyRouteItemBean
import com.base.app.core.model.entity.file.AttachFileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.custom.util.java.StrJavaUtil

/**
 * describe:提交申请单参数
 */
class ApplyOrderParams {

    private var CustomItem: BusinessItemEntity<*>? = null  // 自定义必填项
    private var Purpose: String? = null  // 行程目的
    private var ExtendField1: String? = null
    private var ExtendField2: String? = null
    private var ExtendField3: String? = null
    private var ExtendField4: String? = null
    private var ExtendField5: String? = null

    private var ItineraryInfos: MutableList<ApplySegmentParams>? = null  // 行程段信息
    private var Approver: ApproversEntity? = null  // 审批人
    private var Remark: String? = null // 备注
    private var TotalBudget: Double = 0.0 // 总预算

    private var Passengers: MutableList<ApplyPassengerEntity>? = null  // 申请人信息
    private var AttachFiles: MutableList<AttachFileEntity>? = null  // 申请单附件
    private var PassengerIds: MutableList<String>? = null  // 申请人

    constructor()

    /**
     * Entries with type codes other than the listed ones are ignored; when a type appears twice,
     * the later entry wins.
     */
    constructor(
        basicInfoList: List<ApplyInfoItemEntity>?,
        travelers: List<TravelerEntity>?,
    ) {
        basicInfoList?.let {
            it.forEach { basicInfo ->
                // 1:自定义项 2:行程目的 4-8:扩展字段1-5 13:备注 14:总预算
                when (basicInfo.type) {
                    1 -> CustomItem =
                        basicInfo.businessItem

                    2 -> Purpose = basicInfo.value
                    4 -> ExtendField1 = basicInfo.value
                    5 -> ExtendField2 = basicInfo.value
                    6 -> ExtendField3 = basicInfo.value
                    7 -> ExtendField4 = basicInfo.value
                    8 -> ExtendField5 = basicInfo.value
                    13 -> Remark = basicInfo.value
                    // The budget text is converted with strToDouble before it is stored.
                    14 -> TotalBudget = StrJavaUtil.strToDouble(basicInfo.value)
                    else -> {}
                }
            }
        }
        // Both lists are always created, so they are empty rather than null when there are no
        // travelers.
        Passengers = mutableListOf()
        PassengerIds = mutableListOf()
        if (travelers.isNullOrEmpty().not()) {
            // Passengers and PassengerIds are filled in the same loop, so they stay the same
            // length and order.
            travelers!!.forEach { traveler ->
                Passengers?.add(ApplyPassengerEntity(traveler))
                PassengerIds?.add(traveler.getID())
            }
        }
    }

    //申请单行程段改造
    fun setItinerarysInfo(routeItemList: List<ApplyRouteItemBean>?) {
        // Any earlier segments are replaced; a null or empty input leaves an empty list.
        ItineraryInfos = mutableListOf()
        if (routeItemList.isNullOrEmpty().not()) {
            routeItemList!!.forEach { routeItem ->
                ItineraryInfos?.add(ApplySegmentParams(routeItem))
            }
        }
    }


    //附件转换
    fun setUploadAttachFiles(imgList: List<OrderFileEntity>?) {
        //上传附件，序号只计入有地址的附件
        AttachFiles = mutableListOf()
        if (imgList.isNullOrEmpty().not()) {
            imgList?.let {
                // Worked example: for files [a with URL, b without, c with URL], a gets index 0
                // and c gets index 1, while b is skipped.
                var index = 0
                imgList.forEach { localFileEntity ->
                    if (StrJavaUtil.isNotEmpty(localFileEntity.fileUrl)
                        .not()
                    ) {
                        // Skips only this file and moves on to the next one; the index is not
                        // advanced.
                        return@forEach
                    }
                    AttachFiles?.add(AttachFileEntity(index, localFileEntity))
                    index++
                }
            }
        }
    }

    //刷新基础字段信息
    fun buildBasicInfos(basicInfos: List<ApplyInfoItemEntity>?): List<ApplyInfoItemEntity>? {
        // Entries are changed in place and the same list instance is returned; null input returns
        // null.
        basicInfos?.let {
            it.forEach { basicInfo ->
                when (basicInfo.type) {
                    1 -> {
                        // The entry shows the custom item's name and also keeps the item itself.
                        basicInfo.value = CustomItem?.name
                        basicInfo.businessItem = CustomItem
                    }
                    2 -> basicInfo.value = Purpose
                    4 -> basicInfo.value = ExtendField1
                    5 -> basicInfo.value = ExtendField2
                    6 -> basicInfo.value = ExtendField3
                    7 -> basicInfo.value = ExtendField4
                    8 -> basicInfo.value = ExtendField5
                    13 -> basicInfo.value = Remark
                    // A zero or negative budget is shown as an empty string; for example 0.0
                    // becomes "".
                    14 -> basicInfo.value =
                        if (TotalBudget > 0) StrJavaUtil.doubleToStr(TotalBudget) else ""
                    else -> {}
                }
            }
        }
        return basicInfos
    }

    fun getApprover(): ApproversEntity? {
        return Approver
    }

    /**
     * Approver is only set here and is not filled by either constructor.
     */
    fun setApprover(approver: ApproversEntity?) {
        Approver = approver
    }

    fun getCustomItem(): BusinessItemEntity<*>? {
        return CustomItem
    }

    fun getItineraryInfos(): MutableList<ApplySegmentParams>? {
        return ItineraryInfos
    }

    fun getPassengers(): MutableList<ApplyPassengerEntity>? {
        return Passengers
    }

}
