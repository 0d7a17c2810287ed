package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * Delivery information of a flight order (sent with the order as it came from the booking init).
 */
public class DeliveryInfoEntity implements Serializable {
}
