package jp.co.ixralia.fril.ui.start

/** A push came in for a logged-in user: the unread counts are fetched again. */
suspend fun CollectSummaryJob(viewModel: MainViewModel) {
    viewModel.useCaseUpdateNotificationCount.ensureCountFields()
}
