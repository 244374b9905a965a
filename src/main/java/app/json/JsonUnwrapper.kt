/*
 * Function object that delegates to JsonUtils.unwrap, with one shared instance.
 */
package app.json

class JsonUnwrapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = JsonUtils.unwrap(value)
    companion object {
        val instance = JsonUnwrapper()
    }
}
