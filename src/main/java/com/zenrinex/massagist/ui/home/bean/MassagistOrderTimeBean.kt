/*
 * Wraps a technician's work start and end times in an optional info object.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * 描述: 技师上班时间实体类
 */
data class MassagistOrderTimeBean(
    val massageInfo: MassageInfoBean? = null
) {
    /**
     * Both times are kept as strings and default to empty.
     */
    data class MassageInfoBean(
        val massage_id: String? = "",
        val work_start_time: String? = "",
        val work_end_time: String? = ""
    )
}
