/*
 * Pairs the outbound and return cabins of a domestic round trip with their price packages,
 * insurance info, tags and upgrade-violation texts, and builds display values from them. Each
 * build method reads only the fields it needs. The price and insurance builders return "" or an
 * empty list when their source field is null, so callers need not check for null first.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.user.FlightTagEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

//国内机票往返舱位
public class FlightRoundTripCabinEntity {

    //返程航班舱位信息
    private FlightCabinEntity BackCabin;
    /**
     * Source for buildInsurances: it supplies the insurance description and the product list.
     */
    private CabinPriceInsuranceInfoEntity CabinPriceInsuranceInfo;
    private FlightPricePackage EcoPriceInfo;
    //去程航班舱位信息
    private FlightCabinEntity GoCabin;
    //原价
    private FlightPricePackage OriginPriceInfo;
    //销售价
    private FlightPricePackage SalePriceInfo;
    private List<FlightTagEntity> TagInfos;
    private String TicketsCount;
    //违规升舱描述
    private List<String> ViolateRankItemDescs;

    // 拼接儿童和婴儿价格，两者都有时以｜分隔
    public String buildChildrenAndBabyPriceShow(boolean hasChildren, boolean hasBaby) {
        // The children text comes first. The full-width bar is added only when both flags are
        // true, so hasChildren true with hasBaby false yields only the children text. With
        // SalePriceInfo null both flags are ignored and "" is returned.
        StringBuilder builder = new StringBuilder();
        if (SalePriceInfo != null) {
            if (hasChildren) {
                builder.append(SalePriceInfo.getChildrenShow());
            }
            if (hasChildren && hasBaby) {
                builder.append("｜");
            }
            if (hasBaby) {
                builder.append(SalePriceInfo.getBabyShow());
            }
        }
        return builder.toString();
    }

    // 构建保险信息
    public List<InsuranceCabinEntity> buildInsurances() {
        // The first item always wraps the insurance description, then one item follows per product
        // in order. A non-null info with no products still gives a one-item list, and a null info
        // gives an empty list.
        List<InsuranceCabinEntity> list = new ArrayList<>();
        if (CabinPriceInsuranceInfo != null) {
            list.add(new InsuranceCabinEntity(CabinPriceInsuranceInfo.getInsuranceDescription()));
            if (CabinPriceInsuranceInfo.getInsuranceProducts() != null) {
                for (InsuranceProductEntity product : CabinPriceInsuranceInfo.getInsuranceProducts()) {
                    list.add(new InsuranceCabinEntity(product));
                }
            }
        }
        return list;
    }

    public String buildViolateRankDescs() {
        // The list alternates " ·" with each description, so ["a","b"] gives [" ·","a"," ·","b"].
        // It is handed to joinList with an empty string as the first argument. Null or empty
        // descriptions hand over an empty list.
        List list = new ArrayList();
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0) {
            for (String desc : ViolateRankItemDescs) {
                list.add(" ·");
                list.add(desc);
            }
        }
        return StringUtils.joinList("", list);
    }

    public FlightCabinEntity getBackCabin() {
        return BackCabin;
    }

    public CabinPriceInsuranceInfoEntity getCabinPriceInsuranceInfo() {
        return CabinPriceInsuranceInfo;
    }

    public FlightPricePackage getEcoPriceInfo() {
        return EcoPriceInfo;
    }

    public FlightCabinEntity getGoCabin() {
        return GoCabin;
    }

    public FlightPricePackage getOriginPriceInfo() {
        return OriginPriceInfo;
    }

    public FlightPricePackage getSalePriceInfo() {
        return SalePriceInfo;
    }

    public List<FlightTagEntity> getTagInfos() {
        return TagInfos;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }

    public void setBackCabin(FlightCabinEntity backCabin) {
        BackCabin = backCabin;
    }

    public void setCabinPriceInsuranceInfo(CabinPriceInsuranceInfoEntity cabinPriceInsuranceInfo) {
        CabinPriceInsuranceInfo = cabinPriceInsuranceInfo;
    }

    public void setEcoPriceInfo(FlightPricePackage ecoPriceInfo) {
        EcoPriceInfo = ecoPriceInfo;
    }

    public void setGoCabin(FlightCabinEntity goCabin) {
        GoCabin = goCabin;
    }

    public void setOriginPriceInfo(FlightPricePackage originPriceInfo) {
        OriginPriceInfo = originPriceInfo;
    }

    public void setSalePriceInfo(FlightPricePackage salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public void setTagInfos(List<FlightTagEntity> tagInfos) {
        TagInfos = tagInfos;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }
}
