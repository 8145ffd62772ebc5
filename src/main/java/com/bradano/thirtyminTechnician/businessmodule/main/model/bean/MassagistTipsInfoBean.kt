/*
 * Holds show_message, a content string list and version, all empty by default.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class MassagistTipsInfoBean(
    var show_message: String = "",
    var content: MutableList<String> = mutableListOf(),
    var version: String = ""
)
