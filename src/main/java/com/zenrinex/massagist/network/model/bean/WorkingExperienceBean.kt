/*
 * Pairs a working experience value with its display text; both are required strings.
 */
package com.zenrinex.massagist.network.model.bean

data class WorkingExperienceBean(
    val workingExperience: String,
    val workingExperienceText: String,
)
