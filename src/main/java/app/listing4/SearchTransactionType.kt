package app.listing4

/** The search's sale status filter, named as the saved-condition labels read it. */
typealias SearchTransactionType = TransactionType
