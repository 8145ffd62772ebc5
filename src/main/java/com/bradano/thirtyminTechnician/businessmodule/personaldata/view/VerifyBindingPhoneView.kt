/*
 * Callback for the phone verification screen, which gets the code request result as a nullable
 * bean.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.VerifyBindingBean

interface VerifyBindingPhoneView : BaseView {

    fun getCode(bean: VerifyBindingBean?)
}
