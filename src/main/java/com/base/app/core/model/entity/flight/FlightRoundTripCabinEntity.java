/*
 * Pairs an outbound cabin with a return cabin and keeps a ticket count and three price records,
 * and builds a short child and infant price label from the sale price alone.
 */
package com.base.app.core.model.entity.flight;

public class FlightRoundTripCabinEntity {
    private FlightCabinEntity GoCabin;
    private FlightCabinEntity BackCabin;
    private String TicketsCount;

    private FlightAgedPrice SalePriceInfo;
    private FlightAgedPrice OriginPriceInfo;
    private FlightAgedPrice EcoPriceInfo;

    /**
     * Returns the child text, the infant text, or both joined by a full-width bar, all taken from
     * SalePriceInfo; when SalePriceInfo is null or both flags are false the result is an empty
     * string. For example, isChild true and isBaby false gives just the child text, while both
     * true gives the child text, the bar, then the infant text.
     */
    public String getChildrenAndBabyPriceShow(boolean isChild, boolean isBaby){
        StringBuilder builder = new StringBuilder();

        if(SalePriceInfo != null){
            if(isChild){
                builder.append(SalePriceInfo.getChildrenShow());
            }
            if(isChild && isBaby){
                builder.append("｜");
            }
            if(isBaby){
                builder.append(SalePriceInfo.getBabyShow());
            }
        }

        return builder.toString();
    }

    public FlightCabinEntity getGoCabin() {
        return GoCabin;
    }

    public void setGoCabin(FlightCabinEntity goCabin) {
        GoCabin = goCabin;
    }

    public FlightCabinEntity getBackCabin() {
        return BackCabin;
    }

    public void setBackCabin(FlightCabinEntity backCabin) {
        BackCabin = backCabin;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public FlightAgedPrice getSalePriceInfo() {
        return SalePriceInfo;
    }

    public void setSalePriceInfo(FlightAgedPrice salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public FlightAgedPrice getOriginPriceInfo() {
        return OriginPriceInfo;
    }

    public void setOriginPriceInfo(FlightAgedPrice originPriceInfo) {
        OriginPriceInfo = originPriceInfo;
    }

    public FlightAgedPrice getEcoPriceInfo() {
        return EcoPriceInfo;
    }

    public void setEcoPriceInfo(FlightAgedPrice ecoPriceInfo) {
        EcoPriceInfo = ecoPriceInfo;
    }
}
