/*
 * Wraps at most one nested record whose fields are all mutable nullable strings, so reading any
 * value takes two null checks: one on the wrapper property and one on the field.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * massageInfo starts as null, and since this is a plain class, equality compares instances rather
 * than contents.
 */
class HomeInfoBean(
    var massageInfo: MassagistInfoBean? = null,
) {
    /**
     * Each field defaults to an empty string but still accepts null; as a data class, equals and
     * copy cover every field.
     */
    data class MassagistInfoBean(
        var city_id: String? = "",
        var real_latitude: String? = "",
        var real_longitude: String? = "",
        var real_address: String? = "",
        var status: String? = "",
        var status_name: String? = "",
        var type_name: String? = "",
        var active_state: String? = "",
        var active_state_name: String? = "",
        var massage_id: String? = "",
        var supplier_id: String? = "",
        var phone: String? = "",
        var name: String? = "",
        var real_name: String? = "",
        var headimg_path: String? = "",
        var supplier_name: String? = "",
        var supplier_active_state: String? = "",
        var supplier_state_name: String? = "",
        var city_name: String? = "",
        var auth_step: String? = "",
        var avatar_type: String? = "",
        var is_authenticate: String? = "",
        var is_sign: String? = "",
        var is_update_temp: String? = "",
        var is_set_time: String? = "",
        var sign_time_text: String? = "",
        var refuse_avatar: String? = "",
        var refuse_album: String? = "",
        var recovery_time_text: String? = "",
    )
}
