package config

/**
 * A duotone filter: shadows are tinted with [darkColor] and highlights with [lightColor].
 */
open class BaseSizedImage(
    id: String,
    val lightColor: Int,
    val darkColor: Int
) : DuotoneConfigAll(id), DuotoneConfigAll.Adjustable
