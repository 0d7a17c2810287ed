/*
 * Pairs the tickets offered for refund with the route they belong to. Neither field is defaulted,
 * so both may be null until set.
 */
package com.base.app.core.model.entity.train;

import java.util.List;

public class TrainRefundInitEntity {
    private List<TrainRefundTicketEntity> Tickets;
    private ZalraLioRouteEntity Route;

    public List<TrainRefundTicketEntity> getTickets() {
        return Tickets;
    }

    public void setTickets(List<TrainRefundTicketEntity> tickets) {
        Tickets = tickets;
    }

    public ZalraLioRouteEntity getRoute() {
        return Route;
    }

    public void setRoute(ZalraLioRouteEntity route) {
        Route = route;
    }
}
