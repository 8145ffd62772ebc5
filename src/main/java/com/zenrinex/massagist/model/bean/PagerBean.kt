/*
 * Paging metadata: page number, page size and totals, all stored as strings that default to empty.
 */
package com.zenrinex.massagist.model.bean

data class PagerBean(
    /** 页数 */
    var page : String = "",
    /** 每页数据量 */
    var page_size : String = "",
    /** 总页数 */
    var page_count : String = "",
    /** 总条数 */
    var total_count : String = "",
)
