/*
 * Holds the domestic, overseas, advisor and emergency phone numbers and turns them into display
 * rows. buildHsContactList emits up to four colored rows in a fixed order. buildPersonContactList
 * emits only the domestic and overseas rows, with no color. buildTcDesc joins the advisor name and
 * phone into one line. A row appears only when its number passes StringUtils.isNotEmpty, so an
 * entity with no numbers yields an empty list.
 */
package com.base.app.core.model.entity.company

import androidx.annotation.Keep
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R

/**
 * description ：联系方式model
 */
@Keep
class HSContactInfoEntity {
    var MelvelinPhoneNumber //国内服务电话
            : String? = null
    var OverseasPhoneNumber //国外服务电话
            : String? = null
    var TcName //业务顾问姓名
            : String? = null
    var TcPhoneNumber //业务顾问电话
            : String? = null
    var EmergencyPhoneNumber //紧急联系电话
            : String? = null

    /**
     * 构建联系方式数据
     */

    fun buildHsContactList(): List<HSContactItemEntity> {
        // The order is fixed: domestic, overseas, advisor, emergency. For example, setting only
        // OverseasPhoneNumber and EmergencyPhoneNumber gives two rows, the #FE5D39 one first and
        // then the #2FA41F one.
        val dataList: MutableList<HSContactItemEntity> = ArrayList()
        if (StringUtils.isNotEmpty(MelvelinPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    "#FE5D39",
                    ResourceHelper.getAppString(R.string.DomesticServicePhone),
                    MelvelinPhoneNumber
                )
            )
        }
        if (StringUtils.isNotEmpty(OverseasPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    "#FE5D39",
                    ResourceHelper.getAppString(R.string.OverseasServicePhone),
                    OverseasPhoneNumber
                )
            )
        }
        // This row depends on TcPhoneNumber alone. TcName is only formatted into the label, so a
        // phone number without a name still produces a row.
        if (StringUtils.isNotEmpty(TcPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    "#FF7517",
                    ResourceHelper.formatResWithString(R.string.ExclusiveConsultant_x, TcName),
                    TcPhoneNumber
                )
            )
        }
        if (StringUtils.isNotEmpty(EmergencyPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    "#2FA41F",
                    ResourceHelper.getAppString(R.string.EmergencyContactNumber),
                    EmergencyPhoneNumber
                )
            )
        }
        return dataList
    }


    /**
     * 构建个人中心联系方式数据
     */

    fun buildPersonContactList(): List<HSContactItemEntity> {
        // Uses the same checks as buildHsContactList for the first two numbers, but calls the
        // two-argument item constructor with no color. It never adds advisor or emergency rows.
        val dataList: MutableList<HSContactItemEntity> = ArrayList()
        if (StringUtils.isNotEmpty(MelvelinPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    ResourceHelper.getAppString(R.string.DomesticServicePhone),
                    MelvelinPhoneNumber
                )
            )
        }
        if (StringUtils.isNotEmpty(OverseasPhoneNumber)) {
            dataList.add(
                HSContactItemEntity(
                    ResourceHelper.getAppString(R.string.OverseasServicePhone),
                    OverseasPhoneNumber
                )
            )
        }
        return dataList
    }


    /**
     * 构建业务顾问文本信息
     */
    fun buildTcDesc(): String {
        return "业务顾问姓名：${TcName}" +
                " 业务顾问电话：${TcPhoneNumber}"
    }
}
