/*
 * Holds a single code string, which defaults to empty when unset.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

data class VerifyBindingBean(
    var code: String = ""
)
