/*
 * Holds the entry tips as a list of plain strings.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

data class EnterTipsBean(var lists: MutableList<String> = mutableListOf())
