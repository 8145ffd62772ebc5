/*
 * Declares the one callback that delivers a technician's service project list, as a nullable bean
 * the screen must handle.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistServiceProjectBean

interface ServiceProjectView : BaseView {

    /**
     * 获取按摩师服务项目列表数据
     */
    fun getMassagistServiceProjectList(bean: MassagistServiceProjectBean?)
}
