package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

// 技师接单-业绩总览item
data class MassagerOrderIconItemBean(
    var type: Int,
    var title: String,
    var icon: Int,
    var number: String = ""
)
