/*
 * Declares an empty class with no fields or members.
 */
package com.zenrinex.massagist.ui.home.bean

class InviteFriendsBean {
}
