package com.base.app.core.model.entity.order;

/**
 * The newer name of SaveOrderResult (the OrderResults rows of FlightSaveResult,
 * IntlFlightSaveResult and train.book.TrainSaveResult): the same saved order.
 */
public class SaveOrderEntity extends SaveOrderResult {
}
