/*
 * Wraps an optional nested article record whose id, title and content all default to empty
 * strings.
 */
package com.zenrinex.massagist.model.bean

data class ArticleBean(
    var articleInfo: ArticleInfoBean? = null
) {
    data class ArticleInfoBean(
        var id: String = "",
        var post_title: String = "",
        var post_content: String = ""
    )
}
