package com.bradano.common.newcode.bean

/**
 *按摸师资历数据对象
 */
data class ExperienceBean(var experienceId: String = "",/*Id*/
                          var experienceStr:String = ""/*文字*/
) {
}
