/*
 * A ClassSerialDescriptorBuilder callback that adds nothing to the builder.
 */
package app.iterate

class IgnoreResultLambda : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(classBuilder: ClassSerialDescriptorBuilder) {
        // NO-OP (ignore `classBuilder`)
    }
}
