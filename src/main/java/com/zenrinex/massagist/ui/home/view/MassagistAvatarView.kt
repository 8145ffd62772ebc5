/*
 * Avatar contract: supplies the chosen avatar path, receives edit permission, compare photo and
 * refusal reason, and can update the compare photo, show similarity or clear the avatar.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface MassagistAvatarView {

    fun getAvatarPath(): String

    fun setAvatarInfo(isCanEdit: Boolean, avatar:String, comparePhoto:String, refuseReason: String)

    fun getMultipleStatusView(): MultipleStatusView

    fun isCanNormalBack(): Boolean

    fun setSimilarity(similarity:String)

    fun updateComparePhoto(comparePhoto: String)

    fun clearAvatar()

}
