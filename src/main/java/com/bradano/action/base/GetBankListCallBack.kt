/*
 * Decodes the bank card list response into a BankBean and passes it under the key "bean" to the
 * RequestBean held in the ObjectRef.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.BankBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

import kotlin.jvm.internal.Ref

/**
 * 获取银行卡列表
 */
class GetBankListCallBack(
    private val requestBean: Ref.ObjectRef<Any>,
    bean: RequestBean
) : NetCallBack(bean) {
    /**
     * The text is parsed to a JSON object and serialized back before getBean reads it; the
     * non-null cast throws if getBean returns null.
     */
    override fun Result(result: String?) {
        val bean: BankBean =
            StringRequest.getBean(
                StringRequest.getJsonObj(result).toString(),
                object : TypeToken<BankBean>() {}) as BankBean
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", bean)
    }
}
