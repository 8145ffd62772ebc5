/*
 * Callback that receives one FAQ item's details from the presenter; the bean parameter is
 * nullable.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQDetailsMassagistBean

interface FAQDetailsMassagistView : BaseView {
    fun questionDetailsData(bean: FAQDetailsMassagistBean?)
}
