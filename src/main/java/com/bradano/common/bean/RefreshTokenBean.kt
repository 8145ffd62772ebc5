/*
 * Response wrapper that pairs a code and message with a TokenBean.
 */
package com.bradano.common.bean

data class RefreshTokenBean(
    var code: String,
    var message: String,
    var data: TokenBean,
)
