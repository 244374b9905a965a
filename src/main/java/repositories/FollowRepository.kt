/*
 * Keeps an API service and a user model as private constructor properties.
 */
package repositories

import app.network.ApiService
import jp.co.ixralia.fril.model.UserModel

class FollowRepository(private val frilService: ApiService, private val userModel: UserModel)
