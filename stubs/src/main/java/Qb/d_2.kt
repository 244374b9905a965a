// Stand-in for the KARTE SDK's connectivity observer (the SDK is not served on Maven Central): it
// only holds the application.
package Qb

import android.app.Application

class d_2(val application: Application)
