/*
 * Serves the FAQ landing screen with two independent requests: getFAQData fetches the main FAQ
 * data for questionData, and searchFAQData sends a keyword and delivers the matches to
 * searchResult. Both put show_device into a RequestMap, pass its sign() result to the model,
 * report failures to onError with the ResponeThrowable's code and msg, and register the Disposable
 * with addSubscribe.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.faq.activity.FAQMassagistActivity
import com.bradano.thirtyminTechnician.businessmodule.faq.model.FAQMassagistModel
import io.reactivex.disposables.Disposable

class FAQMassagistPresenter : BasePresenter<FAQMassagistActivity, FAQMassagistModel>() {
    fun getFAQData() {
        val requestMap = RequestMap()
        requestMap["show_device"] = "2"
        val disposable: Disposable = model.getFAQData(mContext, requestMap.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({
                    view.questionData(it)
                }, {
                    val responeThrowable: ResponeThrowable = it as ResponeThrowable
                    view.onError(responeThrowable.code, responeThrowable.msg)
                })
        addSubscribe(disposable)
    }

    fun searchFAQData(keyword: String) {
        val requestMap = RequestMap()
        requestMap["keyword"] = keyword
        requestMap["show_device"] = "2"
        // This is the same model method that FAQAllMassagistPresenter uses for category listing;
        // here the map carries keyword instead of cate_id.
        val disposable: Disposable = model.searchAndAllFAQData(mContext, requestMap.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({
                    view.searchResult(it)
                }, {
                    val responeThrowable: ResponeThrowable = it as ResponeThrowable
                    view.onError(responeThrowable.code, responeThrowable.msg)
                })
        addSubscribe(disposable)
    }
}
