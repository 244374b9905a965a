package components

/** The scope a sheet's content is composed in (the model-number search's `SearchScreenContent` takes it). */
object SheetScope
