/*
 * Loads the details of one FAQ item for FAQDetailsMassagistActivity. getFAQDetailsData puts the id
 * into a RequestMap, hands its sign() result to the model's getFAQDetailsData and passes a success
 * value to questionDetailsData. A failure's code and msg go to onError, and the Disposable is
 * registered through addSubscribe.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.faq.activity.FAQDetailsMassagistActivity
import com.bradano.thirtyminTechnician.businessmodule.faq.model.FAQMassagistModel
import io.reactivex.disposables.Disposable

class FAQDetailsMassagistPresenter : BasePresenter<FAQDetailsMassagistActivity, FAQMassagistModel>() {
    fun getFAQDetailsData(id: String) {
        val requestMap = RequestMap()
        // Unlike the list and search requests in this package, this request adds no show_device
        // entry.
        requestMap["id"] = id
        val disposable: Disposable = model.getFAQDetailsData(mContext, requestMap.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({
                    view.questionDetailsData(it)
                }, {
                    val responeThrowable: ResponeThrowable = it as ResponeThrowable
                    view.onError(responeThrowable.code, responeThrowable.msg)
                })
        addSubscribe(disposable)
    }
}
