/*
 * Pairs a tab title with an order segment for switching dates during a flight change. departDay is
 * not set by the constructor and stays 0 until setDepartDay is called.
 */
package com.base.app.core.model.entity.flight;

/*航班改签，日期切换实体*/
public class FlightDateChangeEntity {
    private String title;
    private long departDay;
    private FlightOrderSegmentsEntity segment;

    public FlightDateChangeEntity(String title, FlightOrderSegmentsEntity segment) {
        this.title = title;
        this.segment = segment;
    }

    private boolean isSelect() {
        // Selection state lives on the segment; with no segment this is false.
        return segment != null && segment.isSelect();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDepartDay() {
        return departDay;
    }

    public void setDepartDay(long departDay) {
        this.departDay = departDay;
    }

    public FlightOrderSegmentsEntity getSegment() {
        return segment;
    }

    public void setSegment(FlightOrderSegmentsEntity segment) {
        this.segment = segment;
    }
}
