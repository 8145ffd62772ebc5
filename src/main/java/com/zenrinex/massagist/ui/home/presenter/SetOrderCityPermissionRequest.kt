/*
 * Callback that records "home_set_order_city" as the permission request source, then asks for
 * location permission.
 */
package com.zenrinex.massagist.ui.home.presenter

class SetOrderCityPermissionRequest(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        // Set before the request because LocationResultHandler reads this source when deciding
        // whether to apply the fix.
        presenter.view.setPermissionRequestSource("home_set_order_city")
        presenter.requestChangeLocationPermission()
    }
}
