/*
 * Holds the home screen data, pairing an optional massagist profile with optional station info;
 * either may be absent, since both default to null. Each nested field is a nullable String that
 * defaults to an empty string, so codes, flags and coordinates all arrive as text and callers must
 * compare or parse them themselves.
 */
package com.zenrinex.massagist.ui.home.bean

// 首页数据
data class HomeBean (
    val massageInfo: MassagistInfoBean ?= null,
    val supplierInfo: MerchantInfoBean ?= null
) {
    /**
     * Status and working-state codes sit beside their display names, so status "40" pairs with the
     * name for approval. The yes/no flags are not encoded alike: is_authenticate and is_sign use 1
     * and 2, while is_set_time and is_cert use 0 and 1. Check each flag against its own values.
     * Latitude and longitude are strings and need parsing before any distance math.
     */
    data class MassagistInfoBean(
        val city_id: String? = "",            // 城市ID
        val real_latitude: String? = "",      // 上班位置，纬度
        val real_longitude: String? = "",     // 上班位置，经度
        val real_address: String? = "",       // 上班位置，地址
        val status: String? = "",             // 技师审核状态： 10:待提交，20：待审核，30：审核驳回，40：审核通过
        val status_name: String? = "",        // 技师审核状态：未认证，待审核，审核驳回，审核通过
        val type_name: String? = "",          // 技师分类：推拿，采耳，肩颈，足疗，中医养生（中医干预）
        val active_state: String? = "",       // 技师状态：10-未上班，20-待派单，30-接单中，40-被派单，50-服务中，60-休息
        val active_state_name: String? = "",   // 技师状态：未上班，待派单，接单中，被派单，服务中，休息
        val massage_id: String? = "",         // 技师ID
        val phone: String? = "",              // 电话号码
        val name: String? = "",               // 昵称
        val real_name: String? = "",          // 真实姓名
        val headimg_path: String? = "",       // 头像地址
        val city_name: String? = "",          // 城市名字
        val auth_step: String? = "",          // 认证步骤
        val avatar_type: String? = "",        // 经营技能等级
        val is_authenticate: String? = "",    // 是否已试用期1：是 2 否
        val is_sign: String? = "",            // 是否签完合同：   1 是 2否
        val is_update_temp: String? = "",     // 1：第一次登录  2 关闭弹窗
        val is_set_time: String? = "",        // 是否配置上班时间（0-否，1-是）
        val is_cert: String? = "",            // 是否上传证书（0-否，1-是）
        val sign_time_text: String? = "",     // 签到时间
        val refuse_avatar: String? = "",      // 审核失败的头像原因
        val refuse_album: String? = "",       // 审核失败的环境原因
        val recovery_time_text: String? = "",  // 剩余恢复时间 X小时X分钟
        val real_arrive_type: String? = "",   // 自定义到达类型（50-其他按摩位置）
        val wait_sign_count: String? = "",    // 待签约数量
        val rank_level: String? = "",         // 等级值
        val create_adw: String? = ""          // 改造科室：1-内科，2-男科

    )

    /**
     * Station info reuses the massagist's code-plus-name pattern for active_state. Its
     * real_arrive_type carries the same code 50 for another massage location.
     */
    data class MerchantInfoBean(
        val supplier_id: String? = "",       // 驿站ID
        val supplier_name: String? = "",     // 驿站名称
        val contacts_phone: String? = "",    // 联系电话
        val active_state: String? = "",      // 驿站接单状态
        val active_state_name: String? = "", // 驿站接单状态
        val real_arrive_type: String? = ""   // 自定义到达类型（50-其他按摩位置）
    )
}
