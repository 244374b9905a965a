package http.call

import http.client.AuthProvider
import http.clientcall.HttpClientCall

/**
 * Constructor is internal, so instances come only from code in this module, such as
 * buildClientCall.
 */
class ClientCall internal constructor(client: AuthProvider) : HttpClientCall(client)
