package com.zenrinex.massagist.ui.login.bean

/**
 * 入驻提醒数据
 */
data class EnterTipsBean(
    var lists : MutableList<String>? = mutableListOf()
)
