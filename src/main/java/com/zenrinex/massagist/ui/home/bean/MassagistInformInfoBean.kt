/*
 * Notice data: message text, content lines and a version, all nullable with empty defaults.
 */
package com.zenrinex.massagist.ui.home.bean

data class MassagistInformInfoBean(
    var show_message: String? = "",
    var content: MutableList<String>? = mutableListOf(),
    var version: String? = "",
)
