package scanner

import E.I_2
import E.m0_2
import M7.K_2
import M7.f_2
import M7.j_2
import va.b_2
import fh.g_2
import Aa.a_2

class ImageAnalyzer(private val onFound: (Any) -> Unit) : I_2.a_2 {

    private val barcodeScanner = b_2(256)

    override fun a(imageProxy: m0_2) {
        imageProxy.b.e1()?.let { image ->
            val client = g_2.a(barcodeScanner)
            val inputImage = a_2.b(
                image,
                imageProxy.e.d()
            )
            val task = client
                .b(inputImage)
                .s(za.d_2(client, inputImage.c, inputImage.d)) as K_2<List<Any>>
            task.g(j_2.a, f_2<List<Any>> { list ->
                if (list.isNotEmpty()) {
                    // Only the first detected barcode is reported; an empty result reports
                    // nothing.
                    onFound.invoke(list.first())
                }
                // The frame is closed on success whether or not anything was found, so the next
                // frame can be delivered.
                imageProxy.close()
            })
            task.d(FailureHandler(imageProxy))
        }
    }
}
