package location

import app.listing4.Prefecture

/** A geocoded place in Japan: its prefecture and its city part (city plus district). */
data class GeocodeResult(
    val prefecture: Prefecture,
    val city: String,
)
