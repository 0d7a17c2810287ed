/*
 * Describes a passenger on a flight segment: identity, contact, credential, and any seat already
 * held as row, seat number and position. isNotSeat and isSameSeat compare those three seat fields.
 * This lets seat-selection code tell unseated passengers apart and match a passenger to a seat
 * cell on the map.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.CredentialEntity;
import com.custom.util.StrUtil;

import java.io.Serializable;

public class AirPassengersEntity implements Serializable {

    private String ID;
    private String Name;
    /**
     * AirSeatInfo keeps only passengers whose type is 1 when building its list of passengers still
     * to be seated.
     */
    private int PassengerType;
    private String Mobile;
    private CredentialEntity Credential;
    private String RowNumber;
    private String SeatNumber;
    private String SeatPosition;
    /**
     * Independent of the three seat fields; isNotSeat and isSameSeat never read it.
     */
    private boolean IsChoosedSeat;

    private boolean isSelect;//UI使用，是否选中

    public AirPassengersEntity() {
    }

    public AirPassengersEntity(String name) {
        this.Name = name;
    }

    /**
     * True only when row, seat number and position are all empty. Any one filled counts as seated,
     * so a passenger with only a row number is left out of AirSeatInfo's unseated list.
     */
    public boolean isNotSeat() {
        return StrUtil.isEmpty(RowNumber) &&
                StrUtil.isEmpty(SeatNumber) &&
                StrUtil.isEmpty(SeatPosition);
    }

    /**
     * The row comes from the caller because AirSeatDetailsEntity has no row field; pass the
     * enclosing AirSeatRowsEntity's row number. All three fields must match, and seatEntity must
     * be non-null since its getters are called.
     */
    public boolean isSameSeat(AirSeatDetailsEntity seatEntity, String rowNumber) {
        return StrUtil.equals(RowNumber, rowNumber) &&
                StrUtil.equals(SeatNumber, seatEntity.getSeatNumber()) &&
                StrUtil.equals(SeatPosition, seatEntity.getSeatPosition());
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public boolean isChoosedSeat() {
        return IsChoosedSeat;
    }

    public void setChoosedSeat(boolean choosedSeat) {
        IsChoosedSeat = choosedSeat;
    }

    public String getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        SeatNumber = seatNumber;
    }

    public String getSeatPosition() {
        return SeatPosition;
    }

    public void setSeatPosition(String seatPosition) {
        SeatPosition = seatPosition;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
