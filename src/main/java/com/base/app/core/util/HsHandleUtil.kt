/*
 * Turns flat lists of phone codes, countries and travel cards into sectioned lists, where type 1
 * rows carry a title string and type 2 rows carry one entity. All three builders take the same
 * path. First comes a localized Hot title over the entities flagged isHot, in input order. Then
 * each distinct sort key of the other entities, in order of first appearance, gets a title row
 * followed by its entities. A closing title row with an empty string ends the list. The builders
 * share no state and can be called in any order.
 */
package com.base.app.core.util

import com.base.app.core.R
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.airline.AirLineMultiEntity
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil

object HsHandleUtil {

    /**
     * Example with input [A(hot, "B"), C("B"), D("A"), E("B")]: the result is [Hot, A, title "B",
     * C, E, title "A", D, title ""]. Hot entities appear only under Hot and are never repeated in
     * their sort key's section.
     */
    fun buildMobileCodeList(originList: List<MobileCodeEntity?>?): List<MobileCodeMultiEntity?>? {
        // A null or empty input gives an empty list with no closing title row, so the result is
        // never null. A null element elsewhere throws NullPointerException at the !! checks.
        if (originList == null || originList.size == 0) {
            return ArrayList()
        }
        val mobileCodeList: MutableList<MobileCodeMultiEntity?> = ArrayList()
        for (item in originList) {
            if (item!!.isHot) {
                mobileCodeList.add(MobileCodeMultiEntity(2, item))
            }
        }

        // The Hot title is inserted at index 0 only when at least one hot entity was found, so a
        // list with no hot entries has no empty Hot section.
        if (mobileCodeList.size > 0) {
            mobileCodeList.add(
                0, MobileCodeMultiEntity(
                    1, ResJavaUtils.getStr(R.string.Hot)
                )
            )
        }

        val titleList: MutableList<MobileCodeMultiEntity?> = ArrayList()
        val unTitleList: MutableList<MobileCodeEntity?> = ArrayList()
        for (item in originList) {
            if (!item!!.isHot) {
                unTitleList.add(item)
            }
        }
        // Only the first entity of each sortType is kept, because HashSet.add returns false for a
        // repeated key. The titles therefore follow the order in which keys first appear, not
        // sorted order.
        val sortTypeSet: MutableSet<String?> = HashSet()
        val unHeardList: MutableList<MobileCodeEntity?> = ArrayList()
        unTitleList.forEach { item ->
            if (sortTypeSet.add(item!!.sortType)) {
                unHeardList.add(item)
            }
        }
        for (item in unHeardList) {
            titleList.add(MobileCodeMultiEntity(1, item!!.sortType))
        }

        // Each title rescans the whole input, so the cost is titles × entities. The result is that
        // entities with the same key are grouped under their title even when they are scattered in
        // the input.
        for (mobileCode in titleList) {
            mobileCodeList.add(mobileCode)
            for (valueItem in originList) {
                if (!valueItem!!.isHot) {
                    if (StrJavaUtil.equals(valueItem.sortType, mobileCode!!.titleName)) {
                        mobileCodeList.add(
                            MobileCodeMultiEntity(
                                2,
                                valueItem
                            )
                        )
                    }
                }
            }
        }

        // The empty title row is always appended once the input is non-empty, even when every
        // entity is hot.
        mobileCodeList.add(MobileCodeMultiEntity(1, ""))


        return mobileCodeList
    }


    /**
     * Same sectioning for countries: the hot flag and sortType pick the sections, and the title
     * row's text is read back through the title field.
     */
    fun buildNationList(originList: List<CountryEntity?>?): List<NationMultiEntity?>? {
        if (originList == null || originList.size == 0) {
            return ArrayList()
        }
        val mDatas: MutableList<NationMultiEntity?> = java.util.ArrayList()
        for (item in originList) {
            if (item!!.isHot) {
                mDatas.add(NationMultiEntity(2, item))
            }
        }
        if (mDatas.size > 0) {
            mDatas.add(0, NationMultiEntity(1, ResJavaUtils.getStr(R.string.Hot)))
        }

        val titleList: MutableList<NationMultiEntity?> = java.util.ArrayList()
        val unTitleList: MutableList<CountryEntity?> = java.util.ArrayList()
        for (item in originList) {
            if (!item!!.isHot) {
                unTitleList.add(item)
            }
        }
        val sortTypeSet: MutableSet<String?> =
            HashSet()

        val unHeardList: MutableList<CountryEntity?> =
            java.util.ArrayList()
        unTitleList.forEach { item: CountryEntity? ->
            if (sortTypeSet.add(item!!.sortType)) {
                unHeardList.add(item)
            }
        }
        for (item in unHeardList) {
            titleList.add(NationMultiEntity(1, item!!.sortType))
        }

        for (mobileCode in titleList) {
            mDatas.add(mobileCode)
            for (valueItem in originList) {
                if (!valueItem!!.isHot) {
                    if (StrJavaUtil.equals(valueItem.sortType, mobileCode!!.title)) {
                        mDatas.add(NationMultiEntity(2, valueItem))
                    }
                }
            }
        }

        mDatas.add(NationMultiEntity(1, ""))

        return mDatas
    }


    /**
     * Same sectioning for travel cards, keyed on the sort field instead of sortType.
     */
    fun buildAirLineList(originList: List<TravelCardEntity?>?): List<AirLineMultiEntity?>? {
        if (originList == null || originList.size == 0) {
            return ArrayList()
        }
        val airLineList: MutableList<AirLineMultiEntity?> = java.util.ArrayList()
        for (item in originList) {
            if (item!!.isHot) {
                airLineList.add(AirLineMultiEntity(2, item))
            }
        }
        if (airLineList.size > 0) {
            airLineList.add(0, AirLineMultiEntity(1, ResJavaUtils.getStr(R.string.Hot)))
        }
        val titleList: MutableList<AirLineMultiEntity?> =
            java.util.ArrayList()
        val unTitleList: MutableList<TravelCardEntity?> =
            java.util.ArrayList()
        for (item in originList) {
            if (!item!!.isHot) {
                unTitleList.add(item)
            }
        }
        val sortTypeSet: MutableSet<String?> =
            HashSet()
        val unHeardList: MutableList<TravelCardEntity?> =
            java.util.ArrayList()
        unTitleList.forEach { item: TravelCardEntity? ->
            if (sortTypeSet.add(item!!.sort)) {
                unHeardList.add(item)
            }
        }
        for (item in unHeardList) {
            titleList.add(AirLineMultiEntity(1, item!!.sort))
        }
        for (mobileCode in titleList) {
            airLineList.add(mobileCode)
            for (valueItem in originList) {
                if (!valueItem!!.isHot) {
                    // Matching uses StrJavaUtil.equals on the title the row was built with, so a
                    // card lands in exactly the section made from its own sort value.
                    if (StrJavaUtil.equals(valueItem.sort, mobileCode!!.title)) {
                        airLineList.add(AirLineMultiEntity(2, valueItem))
                    }
                }
            }
        }
        airLineList.add(AirLineMultiEntity(1, ""))

        return airLineList
    }
}
