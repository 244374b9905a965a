package app.garravio

/** The listing view model's sell-warning repository is the first commit's [WarningsFetcher] (postSellWarning). */
typealias WarningSellRepository = WarningsFetcher
