/*
 * Personal info contract: it receives the massagist's profile fields for display and gives back
 * the self-introduction, order distance, service type id and daytime fare type id. Loading is
 * entered through defaultLoadData or firstLoadData, and isChangeOrderCity is a boolean query.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface PersonalInfoView {

    fun getMultipleStatusView(): MultipleStatusView

    fun defaultLoadData()

    fun firstLoadData()

    fun isChangeOrderCity(): Boolean

    /**
     * Three independent flags, one per icon, so each failure mark is set on its own.
     */
    fun setAuditFailureIcons(
        isShowAvatarAuditFailedIcon: Boolean,
        isShowHealthCertificateAuditFailedIcon: Boolean,
        isShowMassageCertificateFailureIcon: Boolean
    )

    fun setMassagistAvatar(massagistAvatar: String)

    fun setMassagistType(massagistType: String)

    fun setMassagistWorkYears(workYears: String)

    fun setMassagistAccountPhone(massagistAccountPhone: String)

    fun setMassagistSex(massagistSex: String)

    fun setMassagistNumber(massagistNumber: String)

    fun setMassagistShop(massagistNativeShop: String)

    fun setMassagistOrderDistance(massagistOrderDistance: String)

    fun setMassagistSelfIntroduction(massagistSelfIntroduction: String)

    fun getMassagistSelfIntroduction(): String

    /**
     * Service type and daytime fare type are each set as a display name plus id, and the matching
     * getter returns only the id.
     */
    fun setMassagistServiceType(massagistServiceType: String, massagistServiceTypeId: String)

    fun getMassagistServiceTypeId(): String

    fun setMassagistDaytimeFareType(massagistDaytimeFareType: String, daytimeFareTypeId: String)

    fun getMassagistDaytimeFareTypeId(): String

    fun setMassagistNativePlace(massagistNativePlace: String)

    fun setMassagistSimilarity(massagistSimilarity: String)

    fun getMassagistOrderDistance(): String

}
