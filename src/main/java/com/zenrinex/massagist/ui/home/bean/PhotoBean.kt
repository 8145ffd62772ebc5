package com.zenrinex.massagist.ui.home.bean

//图片
data class PhotoBean(
    var index:Int = 0,
    var url:String = "",
    var urlBig:String = "",
    var key:String = "",
    var path:String = "",
    var isCanEdit:Boolean = true,   //是否可编辑
    var isCanAdd:Boolean = false,   //是否可添加
)
