/*
 * Lets an order item type supply its ApplyBookOrderBean through a single getter.
 */
package com.base.app.core.model.inf;

import com.base.app.core.model.entity.apply.ApplyBookOrderBean;

public interface OAOrderItemInterface {
    ApplyBookOrderBean getOAOrderItem();
}
