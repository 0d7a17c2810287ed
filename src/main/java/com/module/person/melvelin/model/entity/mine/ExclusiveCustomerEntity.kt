/*
 * One exclusive customer-service entry; all three fields may be null.
 */
package com.module.person.melvelin.model.entity.mine

class ExclusiveCustomerEntity {
    var Name: String? = null
    var Mobile: String? = null
    var Title: String? = null
}
