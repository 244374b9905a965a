/*
 * Holds one shared O0.a_2 instance built around ItemContent.
 */
package app.itemlist

object ItemLambdas {
	val itemContent = O0.a_2(243415369, false, ItemContent)
}
