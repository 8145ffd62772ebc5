/*
 * Sends the two requests behind rebinding an account's phone number. getPhoneCode asks for a
 * verification code for one number. changeBindPhone submits the old number and new number, each
 * with its code, to change the binding. Each method signs a RequestMap, calls the model, and
 * reports success or error to the view until the view is destroyed.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.ChangeBindingPhoneActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.PersonalDataModel

class ChangeBindingPhonePresenter : BasePresenter<ChangeBindingPhoneActivity,PersonalDataModel>() {



    fun getPhoneCode(phone:String){
        val map = RequestMap()
        map.put("phone", phone)
        addSubscribe(
            model.getPhoneCode(mContext,map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({
                    // The model's response is passed to the view unchanged.
                    view.getCodeSucceed(it)
                },{
                    view.onError((it as ResponeThrowable).code, it.msg)
                }))
    }

    /**
     * No field is checked here, so empty strings are sent as they are.
     */
    fun changeBindPhone(massageId: String, phoneCode:String,phone:String,newPhone:String,newPhoneCode:String){
        val map = RequestMap()
        map.put("massage_id", massageId)
        map.put("phone_code", phoneCode)
        map.put("phone", phone)
        map.put("new_phone", newPhone)
        map.put("new_phone_code", newPhoneCode)

        addSubscribe(
            model.changeBindPhone(mContext,map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({
                    // Success carries no data back to the view.
                    view.changeBindPhoneSucceed()
                },{
                    view.onError((it as ResponeThrowable).code, it.msg)
                }))


    }
}
