/*
 * Declares no members, so implementing it requires nothing.
 */
package com.zenrinex.massagist.ui.home.view

interface InviteFriendsView {

}
