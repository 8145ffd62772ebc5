/*
 * Callback that receives a chosen city id and name and forwards them, together with the
 * coordinates and address fixed at construction, to the presenter's location refresh.
 */
package com.zenrinex.massagist.ui.home.presenter

class ChangeLocationCitySelected(
    private val presenter: HomePresenter,
    private val latitude: String,
    private val longitude: String,
    private val address: String
) : (String, String) -> Unit {
    override fun invoke(selectCityId: String, selectCityName: String) {
        // The argument order is name then id, the reverse of this callback's parameters.
        presenter.startRefreshLocationFacade(
            selectCityName,
            selectCityId,
            latitude,
            longitude,
            address
        )
    }
}
