/*
 * Certificate reply with its url and can_edit flag, both kept as strings.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

data class CertificateBean(
        var url: String,
        var can_edit: String
)
