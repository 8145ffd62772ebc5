/*
 * Holds whether one indicator dot is selected; equality and hash depend only on that flag, so any
 * two beans with the same flag compare equal.
 */
package com.zenrinex.massagist.ui.previewimage.bean

data class PreviewImageIndicatorBean(var selected: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreviewImageIndicatorBean

        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        return selected.hashCode()
    }
}
