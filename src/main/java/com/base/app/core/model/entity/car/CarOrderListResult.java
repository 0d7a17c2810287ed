/*
 * Holds a list of car order items in its single field Items.
 */
package com.base.app.core.model.entity.car;

import java.util.List;

public class CarOrderListResult {

    private List<CarOrderItemEntity> Items;

}
