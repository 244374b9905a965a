package app.network

/**
 * Marks an ApiService call (on the function for the response, on the @Body parameter for the
 * request) whose JSON goes through kotlinx.serialization instead of Gson; see ApiConverterFactory.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class CustomJson
