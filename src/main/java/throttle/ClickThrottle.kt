package throttle

/**
 * Marker that TrainRefundStep1Acty implements; written from that caller, which uses no members of
 * it (its taps are throttled by the screen's buttons).
 */
interface ClickThrottle
