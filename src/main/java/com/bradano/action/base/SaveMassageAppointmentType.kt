/*
 * TypeToken for JsonMessageBean, used by SaveMassageAppointmentCallBack to decode its replies.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean

class SaveMassageAppointmentType : TypeToken<JsonMessageBean>()
