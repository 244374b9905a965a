package zone

import app.network.ApiService

/**
 * Shipping data through the API service.
 */
class ShippingRepository(private val frilService: ApiService)
