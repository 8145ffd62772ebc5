/*
 * Wraps one nullable article record whose id, title and content strings are each nullable.
 */
package com.zenrinex.massagist.network.model.bean

data class ArticleBean(
    val articleInfo: ArticleInfoBean? = null
) {
    data class ArticleInfoBean(
        val id: String? = "",
        val post_title: String? = "",
        val post_content: String? = "",
    )
}
