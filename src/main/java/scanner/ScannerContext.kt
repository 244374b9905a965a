/*
 * Holds the application and an executor, which stays null until assigned.
 */
package scanner

import android.app.Application
import java.util.concurrent.ExecutorService

class ScannerContext(val application: Application) {

    var executor: ExecutorService? = null
}
