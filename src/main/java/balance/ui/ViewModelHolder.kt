/*
 * Holds one BalanceViewModel reference, and BalanceViewModel creates one pointing at itself.
 */
package balance.ui

class ViewModelHolder(
    val viewModel: BalanceViewModel,
)
