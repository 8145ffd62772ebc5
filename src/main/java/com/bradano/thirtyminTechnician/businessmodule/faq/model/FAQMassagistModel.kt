/*
 * Wraps three FAQ network calls: the category overview, a search or full-list query, and one
 * question's details. Each method gets the shared HttpUtils client for the context and builds the
 * NetApi service. It passes the parameter map through unchanged and applies DefaultTransformer to
 * the resulting Observable.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.model

import android.content.Context
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQDetailsMassagistBean
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQMassagistBean
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQSearchAndAllMassagistBean
import com.bradano.thirtyminTechnician.netapi.NetApi
import io.reactivex.Observable

class FAQMassagistModel {
    /**
     * The Observable is returned for the caller to subscribe to, and the map's entries go to the
     * endpoint as given.
     */
    fun getFAQData(
        context: Context,
        map: Map<String, String>
    ): Observable<FAQMassagistBean> {
        return HttpUtils.getInstance(context)
            .retofitClinet
            .builder(NetApi::class.java)
            .getFAQData(map)
            .compose(DefaultTransformer())
    }
    fun searchAndAllFAQData(
        context: Context,
        map: Map<String, String>
    ): Observable<FAQSearchAndAllMassagistBean> {
        return HttpUtils.getInstance(context)
            .retofitClinet
            .builder(NetApi::class.java)
            .searchAndAllFAQData(map)
            .compose(DefaultTransformer())
    }
    fun getFAQDetailsData(
        context: Context,
        map: Map<String, String>
    ): Observable<FAQDetailsMassagistBean> {
        return HttpUtils.getInstance(context)
            .retofitClinet
            .builder(NetApi::class.java)
            .getFAQDetailsData(map)
            .compose(DefaultTransformer())
    }
}
