/*
 * Lazily splits a string on one separator character, yielding the substrings between separators
 * and optionally skipping empty ones. hasNext does the work: it scans from offset to the next
 * separator, stores the piece in next and moves to state 1. next hands the piece out and resets to
 * state 2, so the following hasNext scans again. An offset of -1 marks that the final piece has
 * been produced, and the Splitter's matcher supplies the separator.
 */
package common.base;


import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class SplitIterator implements Iterator {
    public final boolean omitEmptyStrings;
    public final String toSplit;
    public final Splitter splitter;
    /**
     * Counts the pieces still allowed before the remainder is returned whole; it starts at
     * Integer.MAX_VALUE, so it does not cap the split unless changed.
     */
    public int limit;
    /**
     * Index where the next scan begins, or -1 once the final piece has been taken.
     */
    public int offset;

    public String next;
    /**
     * 1: {@link #next} holds a computed value; 2: the next value is not yet computed;
     * 3: the iteration is complete; 4: failed (also set while the next value is being computed).
     */
    public int state;

    public SplitIterator(Splitter splitter, SplitterOptions options, String toSplit) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        Objects.requireNonNull(options);
        this.omitEmptyStrings = options.omitEmptyStrings;
        this.limit = Integer.MAX_VALUE;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        String result;
        int matchCount;
        int i;

        int currentState = this.state;
        // State 4 on entry means an earlier computation threw, so the iterator refuses to
        // continue.
        if (currentState == 4) {
            throw new IllegalStateException();
        }
        switch (currentState - 1) {
            case 0 -> {
                return true;
            }
            case 2 -> {
                return false;
            }
        }
        // State stays 4 while computing, so an exception in mid-scan leaves the iterator failed;
        // startPosition marks where the current piece begins.
        this.state = 4;
        int startPosition = this.offset;
        while (true) {
            int searchFrom = this.offset;
            if (searchFrom != -1) {
                String string = this.toSplit;
                int length = string.length();
                // Offsets set by this method stay within 0 to length, so this check rejects only a
                // value assigned from outside.
                if (searchFrom < 0 || searchFrom > length) {
                    String message;
                    if (searchFrom >= 0) {
                        if (length < 0) {
                            throw new IllegalArgumentException("negative size: " + length);
                        }
                        message = Preconditions.lenientFormat("%s (%s) must not be greater than size (%s)", "index", searchFrom, length);
                    } else {
                        message = Preconditions.lenientFormat("%s (%s) must not be negative", "index", searchFrom);
                    }
                    throw new IndexOutOfBoundsException(message);
                }
                // Linear scan for the separator; end becomes -1 when none remains.
                int end = searchFrom;
                while (true) {
                    if (end >= length) {
                        end = -1;
                        break;
                    }
                    char charAt = string.charAt(end);
                    char schar = this.splitter.separatorMatcher.character;
                    if (charAt == schar) {
                        break;
                    } else {
                        end = end + 1;
                    }
                }
                // With no separator left, the piece runs to the end of the string and offset -1
                // ends the iteration on the next call; otherwise scanning resumes just past the
                // separator.
                if (end == -1) {
                    end = string.length();
                    this.offset = -1;
                    matchCount = -1;
                } else {
                    matchCount = end + 1;
                    this.offset = matchCount;
                }
                if (matchCount != startPosition) {
                    if (startPosition < end) {
                        string.charAt(startPosition);
                    }
                    if (startPosition < end) {
                        string.charAt(end - 1);
                    }
                    // With omitEmptyStrings, an empty piece is skipped by restarting at the new
                    // offset; this covers adjacent separators and a separator at either end. For
                    // example, ",a" yields only "a", while without the option it yields "" and
                    // then "a".
                    if (this.omitEmptyStrings && startPosition == end) {
                        i = this.offset;
                        startPosition = i;
                    } else {
                        // When limit reaches 1, the rest of the string becomes the last piece
                        // regardless of separators; otherwise limit is decremented.
                        if (this.limit == 1) {
                            end = string.length();
                            this.offset = -1;
                            if (end > startPosition) {
                                string.charAt(end - 1);
                            }
                        } else {
                            this.limit--;
                        }
                        result = string.subSequence(startPosition, end).toString();
                        break;
                    }
                } else {
                    i = matchCount + 1;
                    this.offset = i;
                    if (i > string.length()) {
                        this.offset = -1;
                    }
                }
            } else {
                // Offset -1 means nothing is left, so state 3 makes later hasNext calls return
                // false without scanning.
                this.state = 3;
                result = null;
                break;
            }
        }
        // Across calls, "a,,b" yields "a", "", "b" without omission, and "a", "b" with it.
        this.next = result;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        // next relies on hasNext to compute the piece if needed, then resets to state 2 and drops
        // its own reference to the piece.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        String str_next = this.next;
        this.next = null;
        return str_next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
