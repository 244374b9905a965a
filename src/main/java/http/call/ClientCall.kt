/*
 * HttpClient call type that code outside this module can use but not construct.
 */
package http.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall

class ClientCall internal constructor(client: HttpClient) : HttpClientCall(client)
