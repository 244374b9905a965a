/*
 * Int-backed category id whose toString gives the bare number, so CategoryId(42) prints "42".
 */
package app.category

import kotlin.jvm.JvmInline

@JvmInline
internal value class CategoryId(val value: Int) {
    override fun toString(): String = value.toString()
}
