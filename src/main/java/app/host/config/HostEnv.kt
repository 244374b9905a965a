/*
 * Serializable value holding one host's settings: its host type plus text for app naming, base
 * URLs, a contact address and identity SDK parameters.
 */
package app.host.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing fields; the serial name below, not
 * the Kotlin class path, identifies the type when serialized.
 */
@Serializable
@SerialName("jp.co.ixralia.fril.model.server.HostEnv")
data class HostEnv(
    val hostType: HostType = HostType.Development,
    val appName: String = String(),
    val appNameLauncher: String = String(),
    val icLauncherBackground: String = String(),
    val apiBaseUrl: String = String(),
    val webviewBaseUrl: String = String(),
    val webBaseUrl: String = String(),
    val faqBaseUrl: String = String(),
    val rakumaRakutenBaseUrl: String = String(),
    val sanchokuUrl: String = String(),
    val inquiryEmail: String = String(),
    val rakutenPointDeepLinkAppKey: String = String(),
    val idSdkServiceUrl: String = String(),
    val idSdkClientId: String = String(),
    val idSdkBaseUrl: String = String(),
    val idSdkService: String = String(),
    val idSdkScope: String = String(),
    val idSdkRaeScope: String = String(),
)
