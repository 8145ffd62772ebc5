/*
 * Data holder for the logoff info response: a nullable InfoBean with id, reason and status, plus
 * show_submit.
 */
package com.bradano.thirtyminTechnician.businessmodule.logoff.model

data class LogoffInfoBean(
        val info: InfoBean?,
        val show_submit: String = ""
) {

    data class InfoBean(
            // 申请id
            val id: String = "",
            // 注销原因
            val reason: String = "",
            val status: String = ""
    )
}
