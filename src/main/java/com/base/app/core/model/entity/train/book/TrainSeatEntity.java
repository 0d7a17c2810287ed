/*
 * Describes one seat class on a train: its type code and name, remaining count, price, snatch
 * service charge, discount text and order factor, plus a check flag for selection. The type-code
 * helpers decide which seat letters can be chosen and whether no-seat display applies.
 * getSeatCountDesc turns the count into a label, and compareTo orders seats by price.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class TrainSeatEntity implements Comparable<TrainSeatEntity> {

    private String SeatID;
    private String TypeCode;
    private String TypeName;
    private int Count;
    private double Price;
    private double SnatchServiceCharge;
    private String DiscountDesc;
    private int OrderFactor;
    /**
     * Selection flag held on the seat itself; the selection helpers of TrainRouteInfoEntity read
     * and set it.
     */
    private boolean isChecked;
    private boolean isDefault;

    public String getSeatID() {
        return SeatID;
    }

    public void setSeatID(String seatID) {
        SeatID = seatID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getSnatchServiceCharge() {
        return SnatchServiceCharge;
    }

    public void setSnatchServiceCharge(double snatchServiceCharge) {
        SnatchServiceCharge = snatchServiceCharge;
    }

    public String getDiscountDesc() {
        return DiscountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        DiscountDesc = discountDesc;
    }

    public int getOrderFactor() {
        return OrderFactor;
    }

    public void setOrderFactor(int orderFactor) {
        OrderFactor = orderFactor;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Toggles the check flag, while setChecked(boolean) sets it outright.
     */
    public void setChecked() {
        this.isChecked = !isChecked;
    }

    /**
     * Only type codes "1", "24", "3", "4" and "19" allow picking a seat letter, and
     * getSeatTypeList gives the letters.
     */
    public boolean canSelectSeat() {
        return StringUtils.equalsNullSafe(TypeCode, "1") ||
                StringUtils.equalsNullSafe(TypeCode, "24") ||
                StringUtils.equalsNullSafe(TypeCode, "3") ||
                StringUtils.equalsNullSafe(TypeCode, "4") ||
                StringUtils.equalsNullSafe(TypeCode, "19");
    }

    public List<String> getSeatTypeList() {
        // A, C and F are always present. B is added only for "4", and D for "3", "24", "4" or
        // "19". For example, "4" gives A, B, C, D, F and "1" gives A, C, F.
        List<String> list = new ArrayList<>();
        list.add("A");
        if (StringUtils.equalsNullSafe(TypeCode, "4")) {
            list.add("B");
        }
        list.add("C");
        if (StringUtils.equalsNullSafe(TypeCode, "3") || StringUtils.equalsNullSafe(TypeCode, "24") || StringUtils.equalsNullSafe(TypeCode, "4") || StringUtils.equalsNullSafe(TypeCode, "19")) {
            list.add("D");
        }
        list.add("F");
        return list;
    }

    public boolean isBusinessSeat() {
        return StringUtils.equalsNullSafe(TypeCode, "1");
    }

    public boolean accepNoSeatShow() {
        return StringUtils.equalsNullSafe(TypeCode, "4") || StringUtils.equalsNullSafe(TypeCode, "9");
    }

    public String getSeatCountDesc(boolean isNeedSnatch) {
        // Counts above 9 show a generic available label, and 0 shows the snatch or no-ticket label
        // depending on isNeedSnatch. Any other count, negatives included, is formatted into
        // Tickets_x; for example, 5 gives Tickets_x filled with "5".
        if (Count > 9) {
            return ResourceHelper.getAppString(R.string.AvailableTickets);
        } else if (Count == 0) {
            return ResourceHelper.getAppString(isNeedSnatch ? R.string.SnatchTicket : R.string.NoTicket);
        } else {
            return ResourceHelper.formatResWithString(R.string.Tickets_x, String.valueOf(Count));
        }
    }
    /** Seats order by price, so the highest-priced one is the max. */
    @Override
    public int compareTo(TrainSeatEntity other) {
        return Double.compare(Price, other.Price);
    }
}
