package com.zenrinex.massagist.ui.home.bean

/**
 * 描述: 分享数据实体类
 */
data class MassagistShareBean(
    val url: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val image: String? = ""
)
