/*
 * Holds paging values that cannot be changed after construction; all four integers must be given,
 * since none has a default.
 */
package com.bradano.common.newcode.bean

data class PagerBean(
    val page: Int,
    val page_size: Int,
    val page_count: Int,
    val total_count: Int,
)
