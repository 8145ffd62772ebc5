/*
 * Bundles an Int icon, title and Class target; subTitle defaults to empty.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class MassagerMainIconItemOBean(
    var icon: Int,
    var title: String,
    var cls: Class<*>,
    var subTitle: String = ""
)
