package state

/**
 * The train refund step 1 screen's state (travel type and order from the intent, routes from the refund
 * init): the same state as the change flow's step 1, under the name TrainRefundStep1Acty imports.
 */
typealias TrainRefundStep1State = app.train.change.TrainChangeStep1State
