/*
 * Holds an optional InfoBean whose fields are all nullable strings that default to null.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * 健康档案信息
 */
data class HealthArchiveBean(
    val info: InfoBean? = null
){
    /**
     * Both status fields have a matching _txt field, and none of them is parsed here.
     */
    data class InfoBean(
        val health_id: String ?= null,
        val massage_id: String ?= null,
        val temp: String ?= null,
        val code_status: String ?= null,
        val code_status_txt: String ?= null,
        val update_time: String ?= null,
        val contact_status: String ?= null,
        val contact_status_txt: String?= null,
    )
}
