/*
 * Carries version update info as strings plus key-value content pairs, every field defaulting to
 * empty.
 */
package com.bradano.common.bean

data class VersionsUpdateBean(
    val version:String = "",
    val version_code:String = "",
    val file_path:String = "",
    val content:List<ContentBean> = arrayListOf()
){
    data class ContentBean(
        val key:String = "",
        val value:String = ""
    )
}
