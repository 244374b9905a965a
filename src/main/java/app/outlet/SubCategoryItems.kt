package app.outlet

// The sub-category data of these grid entries is not in the tree.
fun WomenKomonoItems(): List<GridItem.SubCategory> = emptyList()

// The sub-category data of these grid entries is not in the tree.
fun WomenOtherItems(): List<GridItem.SubCategory> = emptyList()

// The sub-category data of these grid entries is not in the tree.
fun MenKomonoItems(): List<GridItem.SubCategory> = emptyList()
