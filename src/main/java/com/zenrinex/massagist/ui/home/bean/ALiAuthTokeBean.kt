/*
 * Holds a request id, verify token and biz id, each defaulting to empty.
 */
package com.zenrinex.massagist.ui.home.bean

class ALiAuthTokeBean(
    var RequestId: String? = "",
    var VerifyToken: String? = "",
    var bizId: String? = "",
)
