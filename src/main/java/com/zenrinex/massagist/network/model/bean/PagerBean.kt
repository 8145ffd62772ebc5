/*
 * Holds paging numbers as strings: page, page size, page count and total count.
 */
package com.zenrinex.massagist.network.model.bean

data class PagerBean(
    val page: String = "",
    val page_size: String = "",
    val page_count: String = "",
    val total_count: String = "",
)
