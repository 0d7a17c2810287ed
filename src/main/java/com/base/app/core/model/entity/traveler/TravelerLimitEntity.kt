/*
 * Holds a trip's booking limits (name and credential type limits, whether child and infant
 * passengers may be carried, and travel dates) and uses them to classify travelers. With no depart
 * date every traveler counts as type 1; otherwise TravelerEntity decides using these limits.
 */
package com.base.app.core.model.entity.traveler

import app.util.StringUtils

class TravelerLimitEntity {
    var limitNameType: Int = 0
    var limitCredentialType: Int = 0
    var isSupportChildrenAndBaby: Boolean = false
    var isCarryChild: Boolean = false
    var isCarryBaby: Boolean = false
    var arriveDate: String = ""
    var departDate: String = ""

    fun getPassengerType(
        businessType: Int,
        traveler: TravelerEntity,
        journeyType: Int = 3
    ): Int {
        if (StringUtils.isEmpty(departDate)) {
            return 1
        } else {
            return traveler.getPassengerType(businessType, this, journeyType)
        }
    }

    /**
     * Type 2 is rejected unless children are both supported and carried, and type 3 works the same
     * way for infants. Any other type, 1 included, is never rejected.
     */
    fun notSupportCarry(psgType: Int): Boolean {
        return when (psgType) {
            2 -> !isSupportChildrenAndBaby || !isCarryChild
            3 -> !isSupportChildrenAndBaby || !isCarryBaby
            else -> false
        }
    }

    /**
     * A looser check that ignores isCarryChild and isCarryBaby. It computes the type with the
     * default journeyType 3.
     */
    fun notSupportCarry(businessType: Int, traveler: TravelerEntity, psgType: Int): Boolean {
        return !isSupportChildrenAndBaby && getPassengerType(businessType, traveler) == psgType
    }
}
