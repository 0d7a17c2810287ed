/*
 * Bundles the starting data for a train refund booking: the fee calculation result, the default
 * official-site account, a reminder notice, the original route, the passengers and the original
 * order number. All fields are plain references with getters and setters and no checks, so any of
 * them may be null until a caller sets it.
 */
package com.base.app.core.model.entity.train.refundChange;

import com.base.app.core.model.entity.flight.domestic.FlightRemindEntity;
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity;
import com.base.app.core.model.entity.train.price.TrainRefundChargeResult;

import java.util.List;

public class TrainRefundBookInit {
    private TrainRefundChargeResult ChargeInfo;//	手续费计算结果	TrainRefundChargeResult
    /**
     * Default official-site account; stays null when none has been set.
     */
    private TrainOfficialUserEntity DefaultOfficialUser;//	默认的官网账户信息	TrainOfficialUserEntity
    private FlightRemindEntity BookRemind;//	乘机人温馨提示	FlightRemindEntity
    /**
     * Route of the original order, of the same type held in TrainOperateTripInitResult's route
     * list.
     */
    private TrainOperateRouteInfoEntity OriginRoute;//	原单的行程信息	TrainOperateRouteInfoEntity

    /**
     * Each entry can be turned into a TravelerEntity through its buildTraveler method; the list is
     * kept by reference exactly as passed to the setter.
     */
    private List<TrainOperatePassengerEntity> Passengers;//	乘机人列表	List<TrainOperatePassengerEntity>

    private String OirignOrderNo;//	原单号	String

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public TrainRefundChargeResult getChargeInfo() {
        return ChargeInfo;
    }

    public TrainOfficialUserEntity getDefaultOfficialUser() {
        return DefaultOfficialUser;
    }

    public String getOirignOrderNo() {
        return OirignOrderNo;
    }

    public TrainOperateRouteInfoEntity getOriginRoute() {
        return OriginRoute;
    }

    public List<TrainOperatePassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public void setChargeInfo(TrainRefundChargeResult chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setDefaultOfficialUser(TrainOfficialUserEntity defaultOfficialUser) {
        DefaultOfficialUser = defaultOfficialUser;
    }

    public void setOirignOrderNo(String oirignOrderNo) {
        OirignOrderNo = oirignOrderNo;
    }

    public void setOriginRoute(TrainOperateRouteInfoEntity originRoute) {
        OriginRoute = originRoute;
    }

    public void setPassengers(List<TrainOperatePassengerEntity> passengers) {
        Passengers = passengers;
    }
}
