/*
 * Pairs an avatar string with a score string, both empty by default.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

data class UploadAvatarBean(
    var avatar: String = "",
    var score: String = ""
)
