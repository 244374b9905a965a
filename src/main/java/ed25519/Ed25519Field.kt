/*
 * Derives and encodes a point from a 32-byte scalar. scalarBase runs a ladder over all 256 scalar
 * bits using cswap and the point add, which are built on the field helpers. pack then divides by Z
 * with inv and writes y plus the sign bit of x. Point coordinates are 16 signed Long limbs of
 * weight 2^16, changed in place. modL and reduce work separately from the points, on byte limbs
 * modulo L.
 */
package ed25519

/**
 * Ed25519 point arithmetic over GF(2^255 - 19), field elements as 16 limbs of 16 bits and points
 * in extended coordinates (X, Y, Z, T): what it takes to derive a public key from a clamped scalar.
 */
object Ed25519Field {
    private fun gf(vararg limbs: Long) = LongArray(16).also { limbs.copyInto(it) }

    private val D2 = gf(0xf159, 0x26b2, 0x9b94, 0xebd6, 0xb156, 0x8283, 0x149a, 0x00e0,
        0xd130, 0xeef3, 0x80f2, 0x198e, 0xfce7, 0x56df, 0xd9dc, 0x2406)
    private val X = gf(0xd51a, 0x8f25, 0x2d60, 0xc956, 0xa7b2, 0x9525, 0xc760, 0x692c,
        0xdc5c, 0xfdd6, 0xe231, 0xc0a4, 0x53fe, 0xcd6e, 0x36d3, 0x2169)
    private val Y = gf(0x6658, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666,
        0x6666, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666, 0x6666)

    /**
     * Leaves each limb in 0..65535 and adds its carry to the next limb. The top limb's carry goes
     * to limb 0 times 38, because 2^256 is 38 modulo 2^255 − 19. Example: a limb of 70000 becomes
     * 135536, so c = 2, the next limb gains 1, and this limb keeps 4464.
     */
    private fun car(o: LongArray) {
        for (i in 0 until 16) {
            o[i] += 1L shl 16
            val c = o[i] shr 16
            if (i < 15) o[i + 1] += c - 1 else o[0] += 38 * (c - 1)
            o[i] -= c shl 16
        }
    }

    private fun sel(p: LongArray, q: LongArray, b: Int) {
        // b must be 0 or 1. b = 1 gives c = −1 with all bits set, so p and q swap. b = 0 gives c =
        // 0, and nothing changes, yet the same steps run.
        val c = (b - 1).toLong().inv()
        for (i in 0 until 16) {
            val t = c and (p[i] xor q[i])
            p[i] = p[i] xor t
            q[i] = q[i] xor t
        }
    }

    private fun pack25519(o: ByteArray, n: LongArray) {
        val m = LongArray(16)
        val t = n.copyOf()
        repeat(3) { car(t) }
        // Each pass subtracts the constant limbs with a borrow, and sel keeps the difference only
        // when no borrow leaves the top limb, so t ends fully reduced.
        repeat(2) {
            m[0] = t[0] - 0xffed
            for (i in 1 until 15) {
                m[i] = t[i] - 0xffff - ((m[i - 1] shr 16) and 1)
                m[i - 1] = m[i - 1] and 0xffff
            }
            m[15] = t[15] - 0x7fff - ((m[14] shr 16) and 1)
            val b = ((m[15] shr 16) and 1).toInt()
            m[14] = m[14] and 0xffff
            sel(t, m, 1 - b)
        }
        for (i in 0 until 16) {
            o[2 * i] = (t[i] and 0xff).toByte()
            o[2 * i + 1] = (t[i] shr 8).toByte()
        }
    }

    private fun add(o: LongArray, a: LongArray, b: LongArray) { for (i in 0 until 16) o[i] = a[i] + b[i] }

    private fun sub(o: LongArray, a: LongArray, b: LongArray) { for (i in 0 until 16) o[i] = a[i] - b[i] }

    private fun mul(o: LongArray, a: LongArray, b: LongArray) {
        val t = LongArray(31)
        // Products land at weights 2^(16k). Those from k = 16 up fold into k − 16 times 38, and
        // the two carry passes bring the limbs back to 16 bits.
        for (i in 0 until 16) for (j in 0 until 16) t[i + j] += a[i] * b[j]
        for (i in 0 until 15) t[i] += 38 * t[i + 16]
        t.copyInto(o, 0, 0, 16)
        car(o)
        car(o)
    }

    private fun inv(o: LongArray, i: LongArray) {
        val c = i.copyOf()
        // c already equals i for bit 254. Squaring at every bit and multiplying at all but bits 2
        // and 4 raises i to 2^255 − 21, the prime minus two, which inverts any nonzero i.
        for (a in 253 downTo 0) {
            mul(c, c, c)
            if (a != 2 && a != 4) mul(c, c, i)
        }
        c.copyInto(o)
    }

    /**
     * Adds q into p. Every read finishes before p is written, so add(p, p) doubles p.
     */
    private fun add(p: Array<LongArray>, q: Array<LongArray>) {
        val a = LongArray(16); val b = LongArray(16); val c = LongArray(16); val d = LongArray(16)
        val t = LongArray(16); val e = LongArray(16); val f = LongArray(16); val g = LongArray(16)
        val h = LongArray(16)
        sub(a, p[1], p[0]); sub(t, q[1], q[0]); mul(a, a, t)
        add(b, p[0], p[1]); add(t, q[0], q[1]); mul(b, b, t)
        mul(c, p[3], q[3]); mul(c, c, D2)
        mul(d, p[2], q[2]); add(d, d, d)
        sub(e, b, a); sub(f, d, c); add(g, d, c); add(h, b, a)
        mul(p[0], e, f); mul(p[1], h, g); mul(p[2], g, f); mul(p[3], e, h)
    }

    private fun cswap(p: Array<LongArray>, q: Array<LongArray>, b: Int) { for (i in 0 until 4) sel(p[i], q[i], b) }

    /** p = s * B, B the base point; s is a 32-byte little-endian scalar. */
    fun scalarBase(s: ByteArray, p: Array<LongArray>) {
        // p starts as the neutral point (0, 1, 1, 0).
        val q = arrayOf(X.copyOf(), Y.copyOf(), gf(1), LongArray(16).also { mul(it, X, Y) })
        p[0].fill(0); p[1].fill(0); p[1][0] = 1; p[2].fill(0); p[2][0] = 1; p[3].fill(0)
        for (i in 255 downTo 0) {
            // Swapping on the bit before and after the steps keeps q − p equal to the base point,
            // while p picks up scalar bits from high to low.
            val b = (s[i / 8].toInt() shr (i and 7)) and 1
            cswap(p, q, b)
            add(q, p)
            add(p, p)
            cswap(p, q, b)
        }
    }

    /** Writes the 32-byte encoding of point p into r. */
    fun pack(r: ByteArray, p: Array<LongArray>) {
        val tx = LongArray(16); val ty = LongArray(16); val zi = LongArray(16)
        inv(zi, p[2])
        mul(tx, p[0], zi)
        mul(ty, p[1], zi)
        pack25519(r, ty)
        val d = ByteArray(32).also { pack25519(it, tx) }
        // The top bit of byte 31 takes the low bit of x.
        r[31] = (r[31].toInt() xor ((d[0].toInt() and 1) shl 7)).toByte()
    }

    private val L = longArrayOf(0xed, 0xd3, 0xf5, 0x5c, 0x1a, 0x63, 0x12, 0x58, 0xd6, 0x9c, 0xf7, 0xa2, 0xde, 0xf9, 0xde, 0x14,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10)

    /** Writes x (64 limbs of 8 bits) mod L, the group order, as 32 bytes into r at off. */
    fun modL(r: ByteArray, off: Int, x: LongArray) {
        for (i in 63 downTo 32) {
            var carry = 0L
            var j = i - 32
            // Each high byte folds into the bytes below it through L. The carry is rounded to
            // nearest (+128 before the shift), so bytes can go negative until the final passes.
            while (j < i - 12) {
                x[j] += carry - 16 * x[i] * L[j - (i - 32)]
                carry = (x[j] + 128) shr 8
                x[j] -= carry shl 8
                j++
            }
            x[j] += carry
            x[i] = 0
        }
        var carry = 0L
        for (j in 0 until 32) {
            x[j] += carry - (x[31] shr 4) * L[j]
            carry = x[j] shr 8
            x[j] = x[j] and 255
        }
        for (j in 0 until 32) x[j] -= carry * L[j]
        for (i in 0 until 32) {
            x[i + 1] += x[i] shr 8
            r[off + i] = (x[i] and 255).toByte()
        }
    }

    /** Reduces a 64-byte little-endian number mod L into its first 32 bytes. */
    fun reduce(r: ByteArray) {
        // r must hold at least 64 bytes. Bytes are read as unsigned, and the upper 32 end as zero.
        val x = LongArray(64) { (r[it].toLong() and 0xff) }
        r.fill(0)
        modL(r, 0, x)
    }
}
