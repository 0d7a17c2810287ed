/*
 * Nested shape of a paged points history: a total count, then a list of groups. Each group pairs
 * one header, holding a date with its in and out sums, with a list of entries.
 * IntegralRecordEntity reads HeaderDtoBean and DataBean values from this structure through their
 * getters. Every member is a plain field with accessors, and nothing here computes or checks
 * values.
 */
package com.module.app.integral.model.entity;

import java.util.List;

public class IntegralRecordResult {

    /**
     * An int count kept apart from PageDate, so nothing here ties it to the list's size.
     */
    private int Total;
    /**
     * Stays null until set, and the getter returns it as is, so callers must check for null before
     * iterating.
     */
    private List<PageDateBean> PageDate;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<PageDateBean> getPageDate() {
        return PageDate;
    }

    public void setPageDate(List<PageDateBean> pageDate) {
        PageDate = pageDate;
    }

    /**
     * One group: a header summary plus the entries listed under it.
     */
    public static class PageDateBean {

        /**
         * May be null; IntegralRecordEntity's constructor accepts a null header.
         */
        private HeaderDtoBean HeaderDto;
        /**
         * May be null. Unlike ProductDetailsEntity.getProductPicLists, no empty list is supplied
         * here.
         */
        private List<DataBean> Data;

        public HeaderDtoBean getHeaderDto() {
            return HeaderDto;
        }

        public void setHeaderDto(HeaderDtoBean headerDto) {
            HeaderDto = headerDto;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> data) {
            Data = data;
        }

        /**
         * The sums are held as strings, not numbers, so any arithmetic must parse them first.
         * IntegralRecordEntity copies them unchanged.
         */
        public static class HeaderDtoBean {

            private String IntegralDate;
            private String OutIntegral;
            private String InIntegral;

            public String getIntegralDate() {
                return IntegralDate;
            }

            public void setIntegralDate(String integralDate) {
                IntegralDate = integralDate;
            }

            public String getInIntegral() {
                return InIntegral;
            }

            public void setInIntegral(String inIntegral) {
                InIntegral = inIntegral;
            }

            public String getOutIntegral() {
                return OutIntegral;
            }

            public void setOutIntegral(String outIntegral) {
                OutIntegral = outIntegral;
            }
        }

        /**
         * One entry. IntegralRecordEntity copies only the amount, type, type label and timestamp,
         * so order source, order number and order price live only here.
         */
        public static class DataBean {

            private String OrderSource;
            private int IntergralType;
            private String IntergralTypeShow;
            /**
             * The amount is an int here, whereas the header's sums are strings.
             */
            private int Intergral;
            private String OrderNo;
            private String IntergralDateTime;
            /**
             * OrderPrice is an int, while ProductDetailsEntity and ProductEntity hold price as a
             * double.
             */
            private int OrderPrice;

            public int getIntergral() {
                return Intergral;
            }

            public void setIntergral(int intergral) {
                Intergral = intergral;
            }

            public String getIntergralTypeShow() {
                return IntergralTypeShow;
            }

            public void setIntergralTypeShow(String intergralTypeShow) {
                IntergralTypeShow = intergralTypeShow;
            }

            public int getIntergralType() {
                return IntergralType;
            }

            public void setIntergralType(int intergralType) {
                IntergralType = intergralType;
            }

            public String getOrderSource() {
                return OrderSource;
            }

            public void setOrderSource(String orderSource) {
                OrderSource = orderSource;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public String getIntergralDateTime() {
                return IntergralDateTime;
            }

            public void setIntergralDateTime(String intergralDateTime) {
                IntergralDateTime = intergralDateTime;
            }

            public int getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(int orderPrice) {
                OrderPrice = orderPrice;
            }
        }
    }
}
