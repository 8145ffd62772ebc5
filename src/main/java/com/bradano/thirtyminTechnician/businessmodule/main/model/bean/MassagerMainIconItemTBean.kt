/*
 * Bundles an Int icon, title and Class target, with no subtitle field.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class MassagerMainIconItemTBean(
    var icon: Int,
    var title: String,
    var cls: Class<*>
)
