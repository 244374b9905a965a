package location

/**
 * Source of the device's location.
 */
interface LocationRepository
