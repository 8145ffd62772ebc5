/*
 * Gson TypeToken subclass that keeps the generic type JsonListBean<MessageBean> at runtime for
 * StringRequest.getBean.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.MessageBean

class MyMessageListDataListsType : TypeToken<JsonListBean<MessageBean>>()
