/*
 * Callbacks for changing the bound phone: one for a sent verification code, one for a completed
 * rebind.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.VerifyBindingBean

interface ChangeBindingPhoneView : BaseView {

    fun getCodeSucceed(bean: VerifyBindingBean?)

    fun changeBindPhoneSucceed()
}
