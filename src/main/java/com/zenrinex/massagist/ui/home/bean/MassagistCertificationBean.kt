/*
 * Holds an optional MassageInfo whose string fields are nullable but default to empty strings.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * 按摩师资格认证状态
 */
data class MassagistCertificationBean(
    val massageInfo: MassageInfo? = null
) {
    /**
     * Each url field has a separate _big counterpart.
     */
    data class MassageInfo(
        val massage_id: String? = "",
        val cert_name: String? = "",
        val cert_url: String? = "",
        val cert_url_big: String? = "",
        val health_url: String? = "",
        val health_url_big: String? = "",
        val active_state: String? = ""
    )
}
