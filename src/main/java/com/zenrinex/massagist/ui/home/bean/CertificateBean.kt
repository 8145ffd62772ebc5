/*
 * Certificate data holding an edit flag, small and large front image URLs and refusal details, all
 * nullable strings that default to empty.
 */
package com.zenrinex.massagist.ui.home.bean

data class CertificateBean(
    //是否可修改证书
    val can_edit: String? = "",
    //小图正面
    val url: String? = "",
    //大图正面
    val url_big: String? = "",
    //拒绝图片
    val refuse_url: String? = "",
    //拒绝原因
    val refuse_reason: String? = "",
)
