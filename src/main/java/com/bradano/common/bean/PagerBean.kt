/*
 * Holds four required paging integers: page, page size, page count and total count.
 */
package com.bradano.common.bean

data class PagerBean(
        val page:Int,
        val page_size:Int,
        val page_count:Int,
        val total_count:Int
){
}
