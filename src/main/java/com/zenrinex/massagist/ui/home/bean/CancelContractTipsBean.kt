/*
 * Holds a title and text, both nullable strings defaulting to empty.
 */
package com.zenrinex.massagist.ui.home.bean

data class CancelContractTipsBean(
    val title: String? = "",
    val text: String? = "",
)
