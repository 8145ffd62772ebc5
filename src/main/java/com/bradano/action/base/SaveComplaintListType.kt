/*
 * TypeToken that holds JsonListBean<CommentsBean> so SaveComplaintCallBack can decode complaint
 * replies.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CommentsBean
import com.bradano.action.bean.JsonListBean

class SaveComplaintListType : TypeToken<JsonListBean<CommentsBean>>()
