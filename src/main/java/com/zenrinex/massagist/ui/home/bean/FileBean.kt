/*
 * Data holder for one file; progress defaults to -1, needUpload to true and uploadComplete to
 * false.
 */
package com.zenrinex.massagist.ui.home.bean

data class FileBean(
    val token: String ?= "",
    val key: String ?= "",
    val url: String="",
    var path:String="",
    var index:String="",
    var type:String="",
    var progress:Int = -1,
    var uploadComplete: Boolean = false,
    var needUpload: Boolean = true,
)
