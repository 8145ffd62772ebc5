/*
 * Unchecked exception that carries a fixed, non-localized message.
 */
package com.bradano.thirtyminTechnician.http.exception

class NotInitializedNetworkException : RuntimeException("Not Initialized Network")
