/*
 * When invoked, turns the home screen's auth step code into a reminder or normal dialog whose
 * confirm button runs the next action. Step "0" checks three things in order: a missing city
 * first, then a closed-business status, then whether the certificate upload prompt is due. Only if
 * none applies does it fall through to the customer-service prompt. Steps "3" to "5" open a
 * screen, tagging the launch with a `launch_source` extra. Any code other than "0" to "5" does
 * nothing.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.os.Bundle
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.OrderTimeActivity
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 首页步骤提示弹框点击事件
 */
internal class AuthStepDialogAction(
    private val authStep: String,
    private val cityId: String,
    private val presenter: HomePresenter,
    private val massagistStatus: String,
    private val showUploadMassageCertDialog: Boolean
) : () -> Unit {

    override fun invoke() {
        when (authStep) {
            "0" -> {
                // A blank city ID and the literal "0" both count as no order city set.
                if (cityId.isBlank() || cityId == "0") {
                    DialogUtils.showReminderDialog(
                        presenter.context,
                        R.string.order_city_tips.resIdToString(),
                        confirmAction = OrderCityTipsAction(presenter)
                    )
                } else {
                    // Status "2" goes to the view's closed-business dialog before any certificate
                    // check.
                    if (massagistStatus == "2") {
                        presenter.view.showMassagistCloseABusinessDialog()
                    } else {
                        // The caller decides whether the certificate prompt is due; this class
                        // only reads the flag.
                        if (showUploadMassageCertDialog) {
                            DialogUtils.showNormalDialog(
                                presenter.context,
                                R.string.upload_massage_cert.resIdToString(),
                                confirmText = R.string.go_upload.resIdToString(),
                                confirmAction = UploadMassageCertAction(presenter)
                            )
                        } else {
                            presenter.showAddWechatCustomerServiceDialog()
                        }
                    }
                }
            }
            "1" -> {
                DialogUtils.showReminderDialog(
                    presenter.context,
                    R.string.personal_info_tips.resIdToString(),
                    confirmAction = PersonalInfoTipsAction(presenter)
                )
            }
            "2" -> {
                // Confirming starts the identity authentication request through the presenter
                // rather than opening a screen directly.
                DialogUtils.showReminderDialog(
                    presenter.context,
                    R.string.identity_auth_tips.resIdToString(),
                    confirmAction = { presenter.getIdentityAuthenticationFacadeAuthData() }
                )
            }
            "3" -> {
                DialogUtils.showReminderDialog(
                    presenter.context,
                    R.string.enter_merchant_tips.resIdToString(),
                    confirmAction = { presenter.view.startToActivity(ConsultMerchantHomeActivity::class.java, Bundle().apply { putString("launch_source", "massagist_home_step_tips_start_to") }) }
                )
            }
            "4" -> {
                DialogUtils.showReminderDialog(
                    presenter.context,
                    R.string.avatar_upload_tips.resIdToString(),
                    confirmAction = { presenter.view.startToActivity(MassagistAvatarActivity::class.java, Bundle().apply { putString("launch_source", "massagist_home_step_tips_start_to") }) }
                )
            }
            "5" -> {
                DialogUtils.showReminderDialog(
                    presenter.context,
                    R.string.set_order_time_tips.resIdToString(),
                    confirmAction = { presenter.view.startToActivity(OrderTimeActivity::class.java, Bundle().apply { putString("launch_source", "massagist_home_step_tips_start_to") }) }
                )
            }
        }
    }
}
