/*
 * Holds a response code, a message and a list of key/value pairs.
 */
package com.bradano.thirtyminTechnician.businessmodule.bean

data class ContactUsBean(var code: String = "", var message: String = "", var data: MutableList<ListBean> = mutableListOf()){
    /**
     * One key/value pair from the response list.
     */
    data class ListBean(var key: String = "", var value: String = "")
}
