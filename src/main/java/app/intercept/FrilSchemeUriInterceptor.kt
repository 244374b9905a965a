/*
 * Delegates URI matching and handling to a UriRouter, but forwards handling only when this
 * instance's ThrottleState grants it. canHandle ignores the throttle, so a refused URI is still
 * claimed and then silently dropped.
 */
package app.intercept

import android.net.Uri
import app.common2.ThrottleState
import app.deeplink.UriRouter

/**
 * アプリ独自スキームのURIを処理するためのインターセプター
 *
 * 処理可否の判断と処理をスキームルーターに委譲します。
 * 処理はスロットルで許可された場合のみ行います。
 */
class FrilSchemeUriInterceptor(
    private val frilSchemeRouter: UriRouter,
) : UriInterceptor {

    private val featureGate = ThrottleState(0)

    override fun canHandle(uri: Uri): Boolean {
        return frilSchemeRouter.canHandle(uri)
    }

    override fun handle(uri: Uri) {
        if (featureGate.tryAcquire()) {
            frilSchemeRouter.handle(uri)
        }
    }
}
