/*
 * Holds certificate details as nullable strings defaulting to empty: the can_edit value, URL and
 * refusal data.
 */
package com.zenrinex.massagist.ui.home.bean

class CertificateInfoBean(
    var can_edit: String? = "",
    var url: String? = "",
    /**
     * 拒绝时的示例图，若有。
     */
    var refuse_url: String? = "",
    /**
     * 拒绝理由
     */
    var refuse_reason: String? = "",
)
