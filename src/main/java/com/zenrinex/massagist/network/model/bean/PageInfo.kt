/*
 * Tracks a current page number starting at 1 against a total page count that callers set.
 */
package com.zenrinex.massagist.network.model.bean

/**
 * 列表页面分页器
 */
class PageInfo {
    private var page: Int = 1
    /**
     * Defaults to 1, so a fresh pager is both the start and the end page.
     */
    private var totalPage: Int = 1

    fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
    }

    fun nextPage() {
        page++
    }

    fun resetPage() {
        page = 1
    }

    fun subtractPage() {
        page--
    }

    fun isStartPage(): Boolean {
        return page == 1
    }

    /**
     * Checks equality only: with totalPage 3 this is true at page 3 but not at page 4.
     */
    fun isEndPage(): Boolean {
        return page == totalPage
    }

    fun getCurrentPage(): Int {
        return page
    }
}
