/*
 * Describes a hotel bed by ID and type. A nested BedItemsEntity turns a width and an amount into
 * localized text.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.R;
import com.custom.util.ResUtils;

public class HotelBedInfoEntity {

    private String BedID;
    private String BedType;

    public String getBedID() {
        return BedID;
    }

    public void setBedID(String bedID) {
        BedID = bedID;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public static class BedItemsEntity {
        private String Name;
        private String Amount;
        private String Width;

        /**
         * Leaves Name null; only setName fills it.
         */
        public BedItemsEntity(String amount, String width) {
            Amount = amount;
            Width = width;
        }

        /**
         * Passes Width first and Amount second to the BedWide_x_x resource, so its placeholders
         * must follow that order.
         */
        public String getValue() {
            return ResUtils.getStrXX(R.string.BedWide_x_x, Width, Amount);
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getWidth() {
            return Width;
        }

        public void setWidth(String width) {
            Width = width;
        }
    }
}
