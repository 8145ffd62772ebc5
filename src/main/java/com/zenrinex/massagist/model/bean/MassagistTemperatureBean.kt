package com.zenrinex.massagist.model.bean

/** 技师 温度bean */
data class MassagistTemperatureBean(
    /** 温度string */
    var temperatureText :String,
    /** 温度value */
    var temperature :String,
    /** 是否选中 */
    var isSelect :Boolean = false
)
