/*
 * Closed set of serializable host singletons, each carrying a fixed name label.
 */
package app.host.config

import kotlinx.serialization.Serializable

/**
 * Labels are not always the object name lowercased: StagingQa1 uses stagingQA1 and LoadTest uses
 * loadtest.
 */
@Serializable
sealed class  HostType(val name: String){
    @Serializable
    object Production: HostType("production")
    @Serializable
    object Staging: HostType("staging")
    @Serializable
    object StagingQa1: HostType("stagingQA1")
    @Serializable
    object Development: HostType("development")
    @Serializable
    object Local: HostType("local")
    @Serializable
    object Laphroaig: HostType("laphroaig")
    @Serializable
    object Ardbeg: HostType("ardbeg")
    @Serializable
    object Bowmore: HostType("bowmore")
    @Serializable
    object LoadTest: HostType("loadtest")
}
