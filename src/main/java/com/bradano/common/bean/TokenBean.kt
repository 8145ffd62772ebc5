/*
 * Token pair whose fields are both nullable and default to empty strings.
 */
package com.bradano.common.bean

data class TokenBean(
    var token: String? = "",
    var refresh_token: String? = ""

)
