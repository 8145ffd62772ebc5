/*
 * Contract the city-list screen fulfils for its presenter: a status view for load states plus
 * setters for hot cities, the header-and-city list and the letter index.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexHotCityItemBean
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexItemBean

interface OpenCityListIndexView {
    fun getMultipleStatusView(): MultipleStatusView
    fun setHotCityData(data: List<OpenCityListIndexHotCityItemBean>?)
    fun setCityAndIndexData(data: List<OpenCityListIndexItemBean>?)
    fun setCityLetterIndex(data: List<String>?)
}
