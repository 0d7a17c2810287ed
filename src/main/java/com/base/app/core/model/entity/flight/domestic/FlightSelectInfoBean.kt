/*
 * Collects the flights a user picks in order, with index 0 meaning outbound and index 1 meaning
 * return, then builds the selected-flight object for one leg with a cabin. The carry queries
 * report whether any collected flight carries a child or an infant.
 */
package com.base.app.core.model.entity.flight.domestic

class FlightSelectInfoBean {

    /**
     * Only this class can replace the list. The init block assigns another empty list, which
     * leaves the same state.
     */
    var flightInfoList = mutableListOf<FlightInfoEntity>()
        private set

    init {
        flightInfoList = mutableListOf()
    }

    /**
     * 添加航班信息
     * @param flightInfo 航班信息
     */
    fun addFlightInfo(flightInfo: FlightInfoEntity?) {
        // A null flight is dropped, so indexes count only real flights. Adding the return leg
        // first would swap the legs.
        if (flightInfo != null)
            flightInfoList.add(flightInfo)
    }

    /**
     * 构建SelectedFlightBean
     * @param flightType 往返类型 1：去程 2：返程
     * @param cabin 舱位信息
     * @return SelectedFlightBean
     */
    fun buildSelectedFlight(flightType: Int, cabin: FlightCabinEntity?): SelectedFlightBean? {
        // Type 1 needs at least one flight and type 2 at least two. With one flight, for example,
        // type 2 returns null, as does any other type.
        return if (flightType == 1 && flightInfoList.size > 0) SelectedFlightBean(
            flightInfoList[0],
            cabin
        ) else if (flightType == 2 && flightInfoList.size > 1) SelectedFlightBean(
            flightInfoList[1],
            cabin
        ) else null
    }

    /**
     * 根据索引获取航班信息
     * @param index 索引
     * @return 航班信息
     */
    fun getFlightInfo(index: Int): FlightInfoEntity? {
        // A negative or out-of-range index returns null instead of throwing.
        return flightInfoList.getOrNull(index)
    }

    /**
     * 是否携带儿童
     * @return 是否携带儿童
     */
    fun isCarryChild(): Boolean {
        // The loop has no early exit, and an empty list gives false.
        var isCarryChild = false
        for (flightInfo in flightInfoList) {
            if (flightInfo.isCarryChild)
                isCarryChild = true
        }
        return isCarryChild
    }

    /**
     * 是否携带婴儿
     * @return 是否携带婴儿
     */
    fun isCarryInfant(): Boolean {
        var isCarryInfant = false
        for (flightInfo in flightInfoList) {
            if (flightInfo.isCarryInfant)
                isCarryInfant = true
        }
        return isCarryInfant
    }
}
