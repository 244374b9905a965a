package app.item.list

/** A callback handed one value: the type [TabsContent] and [TabScreenContent] take their tab selection as. */
typealias Consumer<T> = (T) -> Unit
