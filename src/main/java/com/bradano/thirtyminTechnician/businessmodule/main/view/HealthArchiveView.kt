/*
 * Declares the one callback a screen receives once an upload succeeds.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView

interface HealthArchiveView : BaseView {

    fun uploadSucceed()
}
