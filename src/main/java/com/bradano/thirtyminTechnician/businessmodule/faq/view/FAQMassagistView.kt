/*
 * Callbacks for the FAQ landing screen: questionData receives the main FAQ data and searchResult
 * receives keyword matches, and either bean may be null.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQMassagistBean
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQSearchAndAllMassagistBean

interface FAQMassagistView : BaseView {
    fun questionData(bean: FAQMassagistBean?)
    fun searchResult(bean: FAQSearchAndAllMassagistBean?)
}
