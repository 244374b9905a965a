package headers

import http.Installation
import io.EntrySetView

/** Parses and reads header lines from a [EntrySetView] data source.
 *  It reads the source until the first blank line.
 */
class HeadersReader(val source: EntrySetView) {
    /**
     * A shared budget of 256 KiB (262144 characters) for all header lines together; each line read
     * takes its length from it.
     */
    var headerLimit = 256 * 1024L

    /** Reads the headers buffered within this [HeadersReader]'s source.
     *
     * @return headers
     */
    fun readHeaders(): Installation {
        // parse the result headers until the first blank line
        val builder = Installation.Builder()

        while (true) {
            val line = source.readLine(headerLimit)
            headerLimit -= line.length.toLong()
            // An empty line ends the headers; it is checked after the budget is reduced.
            if (line.length == 0) break

            // Read `name:value`, `:value` or a line without a name
            val index = line.indexOf(':', 1)
            when {
                index != -1 -> {
                    val name = line.substring(0, index)
                    val value = line.substring(index + 1)
                    builder.addEntry(name, value)
                }
                line[0] == ':' -> {
                    builder.addEntry("", line.substring(1))
                }
                else -> {
                    builder.addEntry("", line)
                }
            }
        }

        return builder.build()
    }
}
