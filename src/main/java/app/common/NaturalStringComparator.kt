/*
 * Orders strings naturally. Each string is split into runs of digits and runs of non-digits. Digit
 * runs compare first by length, then digit by digit; other runs use ordinary String order. So "a2"
 * sorts before "a10".
 */
package app.common

import java.util.Comparator

class NaturalStringComparator : Comparator<String> {
    /**
     * If either string is null, the two compare as equal.
     */
    override fun compare(s1: String?, s2: String?): Int {
        if (s1 != null && s2 != null) {
            val l = s1.length
            val r = s2.length
            var li = 0
            var ri = 0
            while (li < l && ri < r) {
                val chunk1 = readChunk(s1, l, li)
                li += chunk1.length
                val chunk2 = readChunk(s2, r, ri)
                ri += chunk2.length
                var rc: Int
                if (isDigitChar(chunk1[0]) && isDigitChar(chunk2[0])) {
                    // Numeric chunks: the longer one is larger, equal lengths compare digit by digit
                    val chunkLength = chunk1.length
                    // Leading zeros are not stripped, so "007" is larger than "7" because it is
                    // longer.
                    rc = chunkLength - chunk2.length
                    if (rc == 0) {
                        for (i in 0 until chunkLength) {
                            rc = chunk1[i] - chunk2[i]
                            if (rc != 0) {
                                return rc
                            }
                        }
                    }
                } else {
                    // Case-sensitive comparison by character code, following String.compareTo.
                    rc = chunk1.compareTo(chunk2)
                }
                if (rc != 0) {
                    return rc
                }
            }
            // All chunks matched up to the end of the shorter string, so the shorter string sorts
            // first; for example "ab" comes before "ab1".
            return l - r
        }
        return 0
    }

    /**
     * Returns the longest run of one kind, digit or non-digit, starting at i; i must be less than
     * l.
     */
    fun readChunk(s: String, l: Int, i: Int): String {
        val builder = StringBuilder()
        val ch = s[i]
        builder.append(ch)
        var it = i + 1
        if (isDigitChar(ch)) {
            while (it < l) {
                val digit = s[it]
                if (!isDigitChar(digit)) {
                    break
                }
                builder.append(digit)
                it += 1
            }
        } else {
            while (it < l) {
                val notDigit = s[it]
                if (isDigitChar(notDigit)) {
                    break
                }
                builder.append(notDigit)
                it += 1
            }
        }
        return builder.toString()
    }

    fun isDigitChar(c: Char): Boolean {
        return c in '0'..'9'
    }
}
