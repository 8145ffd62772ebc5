/*
 * TypeToken for Paylist, used by PayListCallBack to decode payment list replies.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.Paylist

class PayListType : TypeToken<Paylist>()
