/*
 * Describes one leg of an international flight and builds display strings from it. getAirLineInfo
 * joins the airline, flight number, plane, cabin and a meal label. getActualCarryAirLineInfo gives
 * the operated-by line for code-shared legs. The two airport getters add the terminal to the
 * airport name. These builders only read fields and change none, so their text follows whatever
 * the setters last stored. The date, time and code fields are plain storage with no derivation
 * between them.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity;
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.List;

public class IntlFlightLegEntity extends ChildEntity {
    private String FlightNo;//	航班号
    private String AirLine;//	航司code 2位
    private String AirLineName;//	航司名称（只有中文）
    /**
     * Stored but not read by any method here; the meal label in getAirLineInfo comes from
     * IsHasMeal.
     */
    private String HasMeal;//	有无餐食标识
    /**
     * Written by the boolean overload of setHasMeal and read by isHasMeal; the String overload
     * writes HasMeal instead.
     */
    private boolean IsHasMeal;
    /**
     * Both this flag and a non-empty ActualCarryAirLineName are needed for
     * getActualCarryAirLineInfo to return any text.
     */
    private boolean IsCodeShare;//是否共享航班
    private String ActualCarryFlightNo;//共享航班的实际承运航班号
    private String ActualCarryAirLineName;//共享航班的实际承运航空公司
    private String AirLineLogoUrl;
    private String DepartDate;//	起飞日期
    private String DepartDayOfWeek;//	起飞日期星期
    private String DepartTime;//	起飞时间
    private String ArrivalDate;//	到达日期
    private String ArrivalDayOfWeek;//	到达日期星期
    private String ArrivalTime;//	到达时间
    private String Duration;//	耗时
    private String Plane;//	机型
    /**
     * Kept apart from DepartDate and DepartTime; nothing here derives one from the others, so each
     * must be set on its own.
     */
    private String DepartDateTime;//	航段起飞时间
    private String DepartAirportName;//	出港机场名称
    private String DepartAirportCode;//	出港三字码
    private String DepartTerminal;//	出港航站楼
    private String ArrivalAirportName;//	到达机场名称
    private String ArrivalAirportCode;//	到达三字码
    private String ArrivalTerminal;//	到达航站楼
    /**
     * Like DepartDateTime, stored separately from ArrivalDate and ArrivalTime.
     */
    private String ArrivalDateTime;//	航段到达时间
    /**
     * Not used by getAirLineInfo, which shows AirLineName instead.
     */
    private String AirLineAbbrName;//	航司名称（中英文拼接）
    /**
     * Like StopInfos below, held as given with no null default; no method here reads it.
     */
    private TransferInfoEntity TransferInfo;//	中转信息实体
    private List<StopInfoEntity> StopInfos;//	经停信息列表
    private String CabinName;//舱等名称值

    public String getAirLineInfo() {
        // Each part is added only when non-empty, with its own separator: a space before the
        // flight number, space-bar-space before the plane and three spaces before the cabin. With
        // name X Air, number XA1, plane 320 and cabin Economy, the text is "X Air XA1 | 320
        // Economy", followed by a space and the meal label.
        StringBuilder builder = new StringBuilder();
        if (StrUtil.isNotEmpty(AirLineName)) builder.append(AirLineName);
        if (StrUtil.isNotEmpty(FlightNo)) builder.append(" ").append(FlightNo);
        if (StrUtil.isNotEmpty(Plane)) builder.append(" | ").append(Plane);
        if (StrUtil.isNotEmpty(CabinName)) builder.append("   ").append(CabinName);
        //判断是否有餐食
        builder.append(" ");
        builder.append(IsHasMeal ? ResUtils.getStr(R.string.ThereMeals) : ResUtils.getStr(R.string.NoMeal));
        return builder.toString();
    }

    /**
     * Returns an empty string unless the leg is code-shared and the operating airline name is
     * non-empty. The flight number follows after one space only when non-empty.
     */
    public String getActualCarryAirLineInfo() {
        StringBuilder builder = new StringBuilder();
        if (IsCodeShare && StrUtil.isNotEmpty(ActualCarryAirLineName)) {
            builder.append(ResUtils.getString(R.string.OperatedBy));
            builder.append(" ").append(ActualCarryAirLineName);
            // With name Y Air and no flight number, the result is the operated-by label, a space
            // and Y Air.
            if (StrUtil.isNotEmpty(ActualCarryFlightNo)) builder.append(" ").append(ActualCarryFlightNo);
        }
        return builder.toString();
    }

    public String getDepartAirportShow() {
        // The airport name is appended with no empty check, so StringBuilder turns a null name
        // into the text null. The terminal follows after one space only when non-empty, so a name
        // of Airport with terminal T2 gives "Airport T2".
        StringBuilder builder = new StringBuilder();
        builder.append(DepartAirportName);
        if (StrUtil.isNotEmpty(DepartTerminal)) builder.append(" ").append(DepartTerminal);
        return builder.toString();
    }

    public String getArrivalAirportShow() {
        // Same rule as getDepartAirportShow, applied to the arrival name and terminal.
        StringBuilder builder = new StringBuilder();
        builder.append(ArrivalAirportName);
        if (StrUtil.isNotEmpty(ArrivalTerminal)) builder.append(" ").append(ArrivalTerminal);
        return builder.toString();
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getHasMeal() {
        return HasMeal;
    }

    /**
     * This String overload writes HasMeal, while setHasMeal(boolean) writes IsHasMeal, which is
     * what the meal label reads; calling the String overload leaves the label unchanged.
     */
    public void setHasMeal(String hasMeal) {
        HasMeal = hasMeal;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek) {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getArrivalDayOfWeek() {
        return ArrivalDayOfWeek;
    }

    public void setArrivalDayOfWeek(String arrivalDayOfWeek) {
        ArrivalDayOfWeek = arrivalDayOfWeek;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public TransferInfoEntity getTransferInfo() {
        return TransferInfo;
    }

    public void setTransferInfo(TransferInfoEntity transferInfo) {
        TransferInfo = transferInfo;
    }

    public List<StopInfoEntity> getStopInfos() {
        return StopInfos;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }

    public boolean isHasMeal() {
        return IsHasMeal;
    }

    /**
     * The boolean overload feeds both isHasMeal and the meal label in getAirLineInfo.
     */
    public void setHasMeal(boolean hasMeal) {
        IsHasMeal = hasMeal;
    }

    public String getAirLineAbbrName() {
        return AirLineAbbrName;
    }

    public void setAirLineAbbrName(String airLineAbbrName) {
        AirLineAbbrName = airLineAbbrName;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }
}
