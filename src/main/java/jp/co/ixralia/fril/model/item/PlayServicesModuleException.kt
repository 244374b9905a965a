/*
 * The base for module failures, which must supply an error code along with the message.
 */
package jp.co.ixralia.fril.model.item

abstract class PlayServicesModuleException(val errorCode: Int, mes: String) : Exception(mes)
