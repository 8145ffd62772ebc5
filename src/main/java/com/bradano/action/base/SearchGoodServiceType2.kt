/*
 * TypeToken for List<TypeBean>, used by SearchGoodCallBack2 to decode the top_list array.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.TypeBean

class SearchGoodServiceType2 : TypeToken<List<TypeBean>>()
