/*
 * Empty open class with no members, so other classes can subclass it.
 */
package com.zenrinex.massagist.event

open class MessageEvent
