/*
 * Extension setters that each assign one injected dependency to an ItemListViewModel property,
 * plus two error helpers: one that always throws and one that unwraps cancellation causes.
 */
package app.imagepicker

import analytics.EventFormatter
import analytics.Tracker
import analytics.Analytics
import app.host.config.ServerEnvHeaderProvider
import editevents.EventSink
import java.util.concurrent.CancellationException

fun ItemListViewModel.setLocalEventSource(source: EventSink) {
    this.dialogRouter = source
}

fun ItemListViewModel.setPhotoUploader(uploader: PhotoUploader) {
    this.itemRepository = uploader
}

fun ItemListViewModel.setPriceValidator(validator: EventFormatter) {
    this.navigator = validator
}

fun ItemListViewModel.setCategoryProvider(provider: Analytics) {
    this.eventLogger = provider
}

fun ItemListViewModel.setShippingProvider(provider: Tracker) {
    this.tracker = provider
}

fun ItemListViewModel.setBrandSource(source: ServerEnvHeaderProvider) {
    this.categoryRepository = source
}

fun ItemListViewModel.setConditionSource(source: UserRegistry) {
    this.catalogRepository = source
}

/**
 * Always throws IllegalStateException through error, so it never returns normally.
 */
fun throwSizeUnspecified() {
    error("Size is unspecified")
}

// Follows the causes of nested cancellations down to the first one that is not a cancellation.
fun Throwable.unwrapCancellationException(): Throwable {
    var exception = this
    while (exception is CancellationException) {
        // A cancellation that is its own cause would keep the loop on the same object, so the
        // original receiver is returned instead.
        if (exception == exception.cause) {
            return this
        }
        // With no cause, the innermost cancellation itself is returned. For example, a
        // CancellationException wrapping an IOException yields the IOException.
        exception = exception.cause ?: return exception
    }
    return exception
}
