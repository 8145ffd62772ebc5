/*
 * Requests the FAQ entries for one category id and delivers them to FAQAllMassagistActivity.
 * getFAQAllData puts the id into a RequestMap and passes its sign() result with mContext to the
 * model's searchAndAllFAQData. On success the value goes to questionAllData; on failure the
 * ResponeThrowable's code and msg go to onError.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.faq.activity.FAQAllMassagistActivity
import com.bradano.thirtyminTechnician.businessmodule.faq.model.FAQMassagistModel
import io.reactivex.disposables.Disposable

class FAQAllMassagistPresenter : BasePresenter<FAQAllMassagistActivity, FAQMassagistModel>() {
    fun getFAQAllData(id: String) {
        val requestMap = RequestMap()
        // Sent under cate_id, while FAQMassagistPresenter.searchFAQData calls the same model
        // method with keyword instead.
        requestMap["cate_id"] = id
        requestMap["show_device"] = "2"
        val disposable: Disposable = model.searchAndAllFAQData(mContext, requestMap.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({
                    view.questionAllData(it)
                }, {
                    val responeThrowable: ResponeThrowable = it as ResponeThrowable
                    view.onError(responeThrowable.code, responeThrowable.msg)
                })
        addSubscribe(disposable)
    }
}
