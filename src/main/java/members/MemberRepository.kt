package members

import app.network.ApiService

/**
 * Member data of the logged-in user through the API service.
 */
class MemberRepository(private val frilService: ApiService)
