/*
 * Callbacks for the avatar screen: loaded avatar, upload result, and errors tagged with
 * requestInterfaceCode, matching how TechnicianAvatarPresenter reports failures.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.view

import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.TechnicianAvatarBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.UploadAvatarBean

interface TechnicianAvatarView {

    fun onError(code: Int, msg : String, requestInterfaceCode: Int)

    fun getTechnicianAvatar(bean: TechnicianAvatarBean?)

    fun uploadSuccessful(bean: UploadAvatarBean)
}
