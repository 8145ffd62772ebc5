/*
 * Data holder for one article: an id, a title and its body content.
 */
package com.bradano.thirtyminTechnician.businessmodule.bean

data class ArticleMassagistBean(var id: String = "", var post_title: String = "", var post_content: String = "")
