package app.intercept

import android.net.Uri

/**
 * URIルーターインターフェース
 *
 * すべてのURIルーターが実装すべき基本インターフェースです。
 * このインターフェースにより、異なるタイプのURIスキーム（HTTP、mailto: など）
 * に対応する各種インターセプターを統一的に扱えます。
 *
 * 責任範囲:
 * - URIが処理可能かどうかの判断
 * - URIの具体的な処理
 */
interface UriInterceptor {
    /**
     * URIを処理できるかどうかを判断します
     *
     * @param uri 処理を検討するURI
     * @return URIを処理できる場合はtrue、そうでない場合はfalse
     */
    fun canHandle(uri: Uri): Boolean

    /**
     * URIを処理します
     *
     * @param uri 処理するURI
     */
    fun handle(uri: Uri)

    /**
     * 複数のUriInterceptorをまとめる複合インターセプター
     *
     * 渡された順に確認し、最初に処理可能なインターセプターにURIの処理を委譲します。
     */
    class CompositeInterceptor(private vararg val interceptors: UriInterceptor) :
        UriInterceptor {
        override fun canHandle(uri: Uri): Boolean {
            return interceptors.any { it.canHandle(uri) }
        }

        override fun handle(uri: Uri) {
            interceptors.firstOrNull { it.canHandle(uri) }?.handle(uri)
        }
    }

    interface Closable {
        fun close()
    }
}
