/*
 * Holds one profile record as mutable strings: identity, avatar, status and type with display
 * names, contact, address, coordinates, city and flag-like fields.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

/**
 * Every property defaults to an empty string, so a no-argument constructor exists and any omitted
 * argument reads as empty text.
 */
data class MassagerInfoBean(
        var massage_id: String = "",
        var massage_name: String = "",
        var headimg: String = "",
        var status: String = "",
        var status_name: String = "",
        var type: String = "",
        var type_name: String = "",
        var mobile: String = "",
        var address: String = "",
        var latitude: String = "",
        var longitude: String = "",
        var is_sign: String = "",
        var city_id: String = "",
        var city_name: String = "",
        var is_authenticate: String = "",
        var is_update_temp: String = "",
        var is_set_time: String = "",
        var auth_step: String = "",
        var active_state_name: String = "",
        var avatar_type: String = ""
)
