package com.zenrinex.massagist.ui.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.weigan.loopview.LoopView
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Profile and qualification jobs, from the screens Home / Mine open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = TestBackend.server

    @Before
    fun login() {
        TestBackend.storeLogin()
    }

    private fun account(): JsonObject = synchronized(server.store()) {
        server.store().accountByPhone("13800000000").deepCopy()
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Picks [item] on the LoopView sheet that is showing, and confirms. */
    private fun pick(item: Int) {
        val sheet = latestDialog()!!.window!!.decorView
        sheet.findViewById<LoopView>(R.id.loop_view).setCurrentPosition(item)
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun editPersonalInfo() {
        val p = account().getAsJsonObject("profile")
        val info = launch(PersonalInfoActivity::class.java)
        idleUntil { text(info, R.id.tv_massagist_binding_phone).isNotEmpty() }
        assertEquals(p["phone"].asString, text(info, R.id.tv_massagist_binding_phone))
        assertEquals(p["mass_num"].asString, text(info, R.id.tv_massagist_number))
        assertEquals(p["desc"].asString, text(info, R.id.et_massagist_self_introduction))
        info.findViewById<View>(R.id.cl_order_distance).performClick()
        pick(24)
        info.findViewById<View>(R.id.cl_daytime_fare_type).performClick()
        pick(2)
        info.findViewById<View>(R.id.cl_service_type).performClick()
        pick(2)
        assertEquals("25", text(info, R.id.tv_massagist_order_distance))
        info.findViewById<EditText>(R.id.et_massagist_self_introduction).setText("擅长足疗")
        ShadowToast.reset()
        info.findViewById<View>(R.id.tv_right_text).performClick()
        idleUntil { latestToast() != null }
        assertEquals(info.getString(R.string.save_succeed), latestToast())
        val saved = account().getAsJsonObject("profile")
        assertEquals(listOf("25", "2", "3", "擅长足疗"),
            listOf("max_order_distance", "traffic_type", "service_type", "desc").map { saved[it].asString })
    }
}
