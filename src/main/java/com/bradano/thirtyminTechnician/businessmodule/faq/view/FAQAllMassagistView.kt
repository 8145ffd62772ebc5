/*
 * Callback through which the category presenter delivers one category's FAQ entries; the bean may
 * be null.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQSearchAndAllMassagistBean

interface FAQAllMassagistView : BaseView {
    fun questionAllData(bean: FAQSearchAndAllMassagistBean?)
}
