/*
 * Callbacks for a certificate screen: upload done, and the loaded certificate file with an edit
 * flag.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import java.io.File

interface CertificateView : BaseView{

    fun uploadSucceed()

    fun getCertificate(filePath: File?, isCanEdit: Boolean)
}
