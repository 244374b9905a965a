/*
 * Holds the values collected for a user registration, with delivery details nested in their own
 * class, and both can be written out with Java serialization.
 */
package app.auth2

import app.listing4.Prefecture
import java.io.Serializable
import java.util.Date

/**
 * ユーザー登録の情報を扱うクラス.
 */
@Suppress("UnusedPrivateClass")
data class UserRegistrationInformation(
  val openId: String,
  val email: String,
  val birthday: Date?,
  val nickname: String?,
  val phoneNumber: String?,
  val gender: Gender,
  val deliveryInformation: DeliveryInformation,
  val mailCampaignRegisterType: RegisterStatus,
  val mailEMagazineRegisterType: RegisterFlag,
  val inviteCode: String?,
) : Serializable {
  companion object {
    /**
     * The version id is pinned, so serialized instances keep matching it; changing it makes
     * previously serialized data fail to deserialize.
     */
    private const val serialVersionUID = 1L
  }

  /**
   * userName is declared in the body, not the constructor, so the generated equals, hashCode,
   * toString and copy ignore it, and copy() leaves it null.
   */
  var userName: String? = null

  /**
   * 配送先情報を扱うクラス.
   */
  data class DeliveryInformation(
    val lastName: String? = null,
    val firstName: String? = null,
    val kanaLastName: String? = null,
    val kanaFirstName: String? = null,
    val zipCode: String? = null,
    val prefecture: Prefecture? = null,
    val cities: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val phoneNumber: String? = null,
  ) : Serializable {

    companion object {
      private const val serialVersionUID = 1L
    }

    @SuppressWarnings("ComplexMethod")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check turns away null and other types before any field is read.
      if (other !is DeliveryInformation) return false

      if (lastName != other.lastName) return false
      if (firstName != other.firstName) return false
      if (kanaLastName != other.kanaLastName) return false
      if (kanaFirstName != other.kanaFirstName) return false
      if (zipCode != other.zipCode) return false
      if (prefecture != other.prefecture) return false
      if (cities != other.cities) return false
      if (address1 != other.address1) return false
      if (address2 != other.address2) return false
      if (phoneNumber != other.phoneNumber) return false

      return true
    }
  }
}
