/*
 * Sends a health record to the model: the massage id, the temperature, code_status and
 * contact_status. The outcome goes to the view, which gets uploadSucceed on success, or onError
 * with the error's code and message. The call is bound with bindUntilOnDestroyEvent and registered
 * through addSubscribe.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.main.activity.HealthArchiveActivity
import com.bradano.thirtyminTechnician.businessmodule.main.model.MainModel
import io.reactivex.functions.Consumer

class HealthArchivePresenter : BasePresenter<HealthArchiveActivity, MainModel>() {
    fun uploadHealthArchive(massageId: String, temperature: String, codeStatus: String, contactStatus: String) {
        val requestMap = RequestMap()
        requestMap.put("massage_id", massageId)
        requestMap.put("temp", temperature)
        requestMap.put("code_status", codeStatus)
        requestMap.put("contact_status", contactStatus)
        // uploadSucceed fires for each emitted item, and the item's value is ignored.
        addSubscribe(getModel().uploadHealthArchive(mContext, requestMap.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe(Consumer<Any> { view.uploadSucceed() }, Consumer { e ->
                val throwable = e as ResponeThrowable
                view.onError(throwable.code, throwable.msg)
            })
        )

    }
}
