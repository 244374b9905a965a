/*
 * A background-removal failure naming an OpenGL ES version that is not available; the version
 * string is exposed as a property and printed by toString.
 */
package jp.co.ixralia.fril.model.item

class BackgroundRemovalOpenGlEsNotAvailableException(val version: String) :
    Exception("The version of the OpenGL ES is not available. Version: $version") {

    override fun toString(): String {
        return "BackgroundRemovalOpenGlEsNotAvailableException(version='$version')"
    }
}
