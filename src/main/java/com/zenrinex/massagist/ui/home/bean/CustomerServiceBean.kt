/*
 * Carries a single nullable file path, which defaults to an empty string when not supplied.
 */
package com.zenrinex.massagist.ui.home.bean

data class CustomerServiceBean(
    val file_path: String? = "",
)
