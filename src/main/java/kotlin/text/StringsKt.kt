/*
 * Wrappers that pass strings, char sequences and builders to standard library text extensions for
 * replacing, splitting, prefix and suffix tests, substring extraction, searching, padding and
 * repetition. Many of them fix one argument, such as a delimiter, a suffix or a word to compare
 * against. A few take an Int mask that swaps in a default limit or start index when its bit is
 * set. Only the builder clear changes its input; every other call returns a new value.
 */
@file:JvmName("StringsKt")

package kotlin.text

import richtext.AnnotatedString

import kotlin.SinceKotlin

/**
 * Replaces every occurrence, not only the first.
 */
public fun A(
  string: String,
  oldChar: Char,
  newChar: Char,
): String = string.replace(oldChar, newChar)

public fun B(
  string: String,
  oldValue: String,
  newValue: String,
): String = string.replace(oldValue, newValue)

/**
 * endIndex is exclusive, and an endIndex below startIndex throws IndexOutOfBoundsException.
 */
public fun C(
  charSequence: CharSequence,
  startIndex: Int,
  endIndex: Int,
  replacement: AnnotatedString,
): CharSequence = charSequence.replaceRange(startIndex, endIndex, replacement)

/**
 * Throws unless the string has exactly one character.
 */
public fun D(string: String): Char = string.single()

// Bit 4 of the mask selects the default limit.
public fun E(
  charSequence: CharSequence,
  delimiters: Array<String>,
  limit: Int,
  mask: Int,
): List<String> = charSequence.split(
    *delimiters,
    limit = if ((mask and 4) != 0) 0 else limit,
  )

public fun F(
  string: String,
  delimiters: CharArray,
): List<String> = string.split(*delimiters)

/**
 * Compares case-insensitively from startIndex, e.g. prefix "ab" matches "xAB" from index 1.
 */
public fun G(
  startIndex: Int,
  string: String,
  prefix: String,
): Boolean = string.startsWith(
    prefix = prefix,
    startIndex = startIndex,
    ignoreCase = true,
  )

public fun H(
  string: String,
  prefix: String,
): Boolean = string.startsWith(
    prefix = prefix,
    ignoreCase = true,
  )

public fun I(
  startIndex: Int,
  string: String,
  prefix: String,
): Boolean = string.startsWith(
    prefix = prefix,
    startIndex = startIndex,
  )

public fun J(
  string: String,
  char: Char,
): Boolean = string.startsWith(char)

public fun K(
  string: String,
  prefix: String,
): Boolean = string.startsWith(prefix)

/**
 * Text after the first newline, or an empty string if there is none: "a\nb\nc" gives "b\nc".
 */
public fun L(string: String): String = string.substringAfter('\n', missingDelimiterValue = "")

/**
 * A string without '$' comes back whole; "Outer$Inner" gives "Inner".
 */
public fun M(string: String): String = string.substringAfter('$')

public fun N(
  string: String,
  delimiter: String,
): String = string.substringAfter(delimiter)

/**
 * "a.b.txt" gives "txt", and a name with no dot gives an empty string.
 */
public fun O(string: String): String = string.substringAfterLast(
    delimiter = '.',
    missingDelimiterValue = "",
  )

public fun P(
  string: String,
  delimiter: Char,
): String = string.substringAfterLast(delimiter)

public fun Q(
  string: String,
  delimiter: Char,
): String = string.substringBefore(delimiter)

public fun R(
  string: String,
  delimiter: String,
): String = string.substringBefore(delimiter)

/**
 * With no dot, the whole string is returned.
 */
public fun S(string: String): String = string.substringBeforeLast(".")

public fun T(
  string: String,
  delimiter: Char,
): String = string.substringBeforeLast(delimiter)

/**
 * Strips each line up to and including the default '|' margin and drops a blank first and last
 * line.
 */
public fun U(string: String): String = string.trimMargin()

/**
 * Pieces are 4000 characters long, except the last: 9000 characters give 4000, 4000 and 1000.
 */
@SinceKotlin("1.2")
public fun a(string: String): List<String> = string.chunked(4000)

@SinceKotlin("1.3")
public fun b(builder: StringBuilder) { builder.clear() }

public fun c(
  string: String,
  other: String,
): Boolean = string.contains(other = other, ignoreCase = true)

public fun d(
  charSequence: CharSequence,
  char: Char,
): Boolean = charSequence.contains(char)

public fun e(
  charSequence: CharSequence,
  other: CharSequence,
): Boolean = charSequence.contains(other)

public fun f(string: String): String = string.drop(1)

/**
 * Case-insensitive, so "Foo.CLASS" matches; the check in h below is case-sensitive.
 */
public fun g(string: String): Boolean = string.endsWith(
    suffix = ".class",
    ignoreCase = true,
  )

public fun h(charSequence: CharSequence): Boolean = charSequence.endsWith(".xml")

public fun i(
  string: String,
  char: Char,
): Boolean = string.endsWith(char)

public fun j(
  string: String,
  suffix: String,
): Boolean = string.endsWith(suffix)

public fun k(
  string: String,
  other: String,
): Boolean = string.equals(
  other = other,
  ignoreCase = true,
)

/**
 * True when both are null, false when only one is.
 */
public fun l(string: String?, other: String?): Boolean = string == other

/**
 * Throws NoSuchElementException on an empty string, where n returns null.
 */
public fun m(string: String): Char = string.first()

public fun n(string: String): Char? = string.firstOrNull()

/**
 * Any out-of-range index, negative ones included, yields null.
 */
public fun o(index: Int, string: String): Char? = string.getOrNull(index)

// Bit 2 of the mask selects the default start index.
public fun p(
  charSequence: CharSequence,
  char: Char,
  startIndex: Int,
  mask: Int,
): Int = charSequence.indexOf(
  char = char,
  startIndex = if ((mask and 2) != 0) 0 else startIndex,
)

// Bit 2 of the mask selects the default start index.
public fun q(
  string: String,
  startIndex: Int,
  mask: Int,
  charSequence: CharSequence,
): Int = charSequence.indexOf(
  string = string,
  startIndex = if ((mask and 2) != 0) 0 else startIndex,
)

/**
 * First index at or after startIndex of any char in chars, or -1.
 */
public fun r(
  charSequence: CharSequence,
  chars: CharArray,
  startIndex: Int,
): Int = charSequence.indexOfAny(
  chars = chars,
  startIndex = startIndex,
)

// Bit 2 of the mask selects the default start index (the last one).
public fun s(
  charSequence: CharSequence,
  char: Char,
  startIndex: Int,
  mask: Int,
): Int = charSequence.lastIndexOf(
  char = char,
  startIndex = if ((mask and 2) != 0) charSequence.lastIndex else startIndex,
)

/**
 * Returns -1 when other does not occur.
 */
public fun t(
  string: String,
  other: String,
): Int = string.lastIndexOf(other)

/**
 * "42" with length 5 gives "00042". A string that is already long enough is unchanged, and a
 * negative length throws IllegalArgumentException.
 */
public fun u(
  length: Int,
  string: String,
): String = string.padStart(length, '0')

/**
 * Compares length chars from thisOffset with the start of "Infinity", ignoring case. For example,
 * "-inf" with offset 1 and length 3 is true, and a region that falls out of range gives false.
 */
public fun v(
  thisOffset: Int,
  length: Int,
  string: String,
): Boolean = string.regionMatches(
  thisOffset = thisOffset,
  other = "Infinity",
  otherOffset = 0,
  length = length,
  ignoreCase = true,
)

public fun w(
  string: String,
  prefix: String,
): String = string.removePrefix(prefix)

/**
 * Returns a subsequence without a trailing comma, so "a,b," gives "a,b"; the builder itself is not
 * modified.
 */
public fun x(builder: StringBuilder): CharSequence = builder.removeSuffix(",")

public fun y(
  string: String,
  suffix: String,
): String = string.removeSuffix(suffix)

/**
 * count 0 gives an empty string, and a negative count throws IllegalArgumentException.
 */
public fun z(
  count: Int,
  string: String,
): String = string.repeat(count)
