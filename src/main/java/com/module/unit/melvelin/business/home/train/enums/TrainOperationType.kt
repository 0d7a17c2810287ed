/*
 * Maps each train operation kind to a fixed integer code.
 */
package com.module.unit.melvelin.business.home.train.enums

/**
 * value is 0, 1 or 2, with one code for each constant.
 */
enum class TrainOperationType(val value: Int) {
    NORMAL(0),
    MANUAL(1),
    SELF_SERVICE(2),
}
