/*
 * Callback that opens the system location source settings screen through the home fragment's
 * activity-result launcher, so the outcome is delivered back to that fragment.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.content.Intent
import android.provider.Settings
import com.zenrinex.massagist.ui.home.fragment.HomeFragment

class LocationServiceSettingsLauncher(private val presenter: HomePresenter) : () -> Unit {
    /**
     * The presenter's view must be a HomeFragment; otherwise the cast throws ClassCastException.
     */
    override fun invoke() {
        (presenter.view as HomeFragment).getRequestLocationPermissionStartOpenLocationServiceSwitchActivityForResult().launch(
            Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS
            )
        )
    }
}
