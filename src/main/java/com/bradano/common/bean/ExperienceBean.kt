/*
 * Pairs an experience id with its text, both empty strings by default.
 */
package com.bradano.common.bean

data class ExperienceBean(
        var experienceId: String = "",
        var experienceStr: String = ""
)
