/*
 * Loads the service project list for one technician. getMassagistServiceProjectList puts the id
 * into a RequestMap under massage_id and passes map.sign() with mContext to MainModel. It then
 * forwards either the MassagistServiceProjectBean or the failure's code and msg to the
 * ServiceProjectActivity view, and registers the disposable through addSubscribe.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.main.activity.ServiceProjectActivity
import com.bradano.thirtyminTechnician.businessmodule.main.model.MainModel
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistServiceProjectBean
import io.reactivex.functions.Consumer

class ServiceProjectPresenter() : BasePresenter<ServiceProjectActivity, MainModel>() {

    /**
     * 加载技师服务项目列表
     */
    fun getMassagistServiceProjectList(massagistId: String) {
        val map = RequestMap()
        // The parameter is named massagistId, but it goes out under the same massage_id key that
        // the main screen presenter uses.
        map["massage_id"] = massagistId

        val disposable = model.getMassagistServiceProjectList(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<MassagistServiceProjectBean?> {
            override fun accept(bean: MassagistServiceProjectBean?) {
                getView().getMassagistServiceProjectList(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }


}
