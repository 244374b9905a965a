/*
 * Static bit helpers: fillPattern draws rings and corner marks into a BitMatrix, convertWordSize
 * regroups bits into words and adds Reed–Solomon words, and stuffBits rewrites words whose upper
 * bits are all equal.
 */
package app.bitstream;

import bitcommon.BitMatrix;
import bitcommon.BitWriter;
import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonEncoder;

public final class BitWords {
    public static final int[] empty = {};

    public static void fillPattern(BitMatrix output, int x, int y) {
        // Draws square outlines centred on (x, x) with half-sides 0, 2, 4 and so on, staying below
        // y; y = 5 gives the centre point plus rings of half-side 2 and 4.
        for (int i = 0; i < y; i += 2) {
            int low = x - i;

            for (int pos = low; pos <= x + i; pos++) {
                output.set(pos, low);
                output.set(pos, x + i);
                output.set(low, pos);
                output.set(x + i, pos);
            }
        }

        // Marks around three of the corners.
        int top = x - y;
        int topNext = top + 1;
        int far = x + y;
        int farPrev = far - 1;

        // Three bits go at (top, top), two at (far, top) and one at (far, farPrev), so each marked
        // corner has its own count.
        output.set(top, top);
        output.set(topNext, top);
        output.set(top, topNext);

        output.set(far, top);
        output.set(far, topNext);

        output.set(far, farPrev);
    }

    public static BitWriter convertWordSize(BitWriter input, int totalCapacity, int wordSize) {
        int encodedBytes = input.size;
        int encodedWords = encodedBytes / wordSize;
        GaloisField gf;

        switch (wordSize) {
            case 4:  gf = GaloisField.GF16;  break;
            case 6:  gf = GaloisField.GF64;  break;
            case 8:  gf = GaloisField.GF256; break;
            case 10: gf = GaloisField.GF1024; break;
            case 12: gf = GaloisField.GF4096; break;
            default:
                throw new IllegalArgumentException(
                    "Unsupported word size " + wordSize
                );
        }

        ReedSolomonEncoder rse = new ReedSolomonEncoder(gf);
        int[] buf = new int[totalCapacity / wordSize];
        int i, input_bit = 0;

        // Packs bits most significant first; bits left after the last whole word are dropped, so
        // 38 bits with wordSize 6 give 6 data words.
        for (i = 0; i < encodedBytes / wordSize; i++) {
            int word = 0;

            for (int j = 0; j < wordSize; j++, input_bit++) {
                word |= (input.getBit(input_bit) ? 1 : 0) << (wordSize - j - 1);
            }
            buf[i] = word;
        }

        rse.encode(buf.length - encodedWords, buf);
        // Zero padding makes the output exactly totalCapacity bits: 100 bits at wordSize 6 is 4
        // zeros followed by 16 words.
        int wordOffset = totalCapacity % wordSize;
        BitWriter output = new BitWriter();
        output.writeBits(0, wordOffset);

        for (i = 0; i < buf.length; i++) {
            output.writeBits(buf[i], wordSize);
        }

        return output;
    }

    public static BitWriter stuffBits(BitWriter input, int wordSize) {
        BitWriter output = new BitWriter();

        int encodedBits = input.size;
        int n = (1 << wordSize) - 2;
        int input_bit;

        for (input_bit = 0; input_bit < encodedBits; input_bit += wordSize) {
            int word = 0;

            for (int j = 0; j < wordSize; j++) {
                // Positions past the end of input read as 1, so a short last chunk is padded with
                // ones.
                if (input_bit + j >= encodedBits || input.getBit(input_bit + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }

            // n masks all bits but the lowest (111110 for wordSize 6). If the upper bits are all
            // ones or all zeros, the lowest bit is forced to the other value and input_bit steps
            // back one, so the replaced bit begins the next word; 111111 is written as 111110.
            if ((word & n) == n) {
                output.writeBits(word & n, wordSize);
                input_bit--;
            } else if ((word & n) == 0) {
                output.writeBits(word | 1, wordSize);
                input_bit--;
            } else {
                output.writeBits(word, wordSize);
            }
        }

        return output;
    }
}
