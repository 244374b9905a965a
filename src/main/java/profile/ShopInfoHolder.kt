/*
 * Wraps a ShopProfileViewModel in a property and has no other members.
 */
package profile

import app.brands2.ShopProfileViewModel

class ShopInfoHolder(val shopInfoViewModel: ShopProfileViewModel)
