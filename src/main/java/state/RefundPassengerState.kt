package state

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity

/**
 * The refund passenger screen's state, as FlightRefundPsgDetailsActy sets it and
 * flightRefundPassengerDetailsScreen reads it. Each change returns a new state around the same
 * passenger, so assigning it makes the screen recompose.
 */
class RefundPassengerState(val passenger: FlightRefundPassengerEntity = FlightRefundPassengerEntity()) {
    fun withPassenger(passenger: FlightRefundPassengerEntity): RefundPassengerState = RefundPassengerState(passenger)

    /** The first switch: send the refund SMS. */
    fun withBaggage(isSelected: Boolean): RefundPassengerState =
        RefundPassengerState(passenger.apply { isSendRefundSms = isSelected })

    /** The second switch: send the refund e-mail. */
    fun withBaggageInsurance(isSelected: Boolean): RefundPassengerState =
        RefundPassengerState(passenger.apply { isSendRefundEmail = isSelected })

    fun toPassenger(): FlightRefundPassengerEntity = passenger
}

/** What the refund passenger screen reports: back, and the SMS and e-mail switches. */
class FlightRefundPassengerActions(
    val onBack: () -> Unit,
    val onSendSmsChange: (Boolean) -> Unit,
    val onSendEmailChange: (Boolean) -> Unit,
)
