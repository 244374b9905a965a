package sell

data class SellItemDataset(
    val todoCount: Int,
    val loadParams: SellItemLoadParams,
    val items: List<ListItem>
)
