/*
 * Carries a technician's avatar as a single string, empty by default.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

data class TechnicianAvatarBean(
    var avatar: String = ""
)
