/*
 * Presenter for the invite friends screen, using only inherited BasePresenter behavior.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.ui.home.activity.InviteFriendsActivity

class InviteFriendsPresenter : BasePresenter<InviteFriendsActivity>()
