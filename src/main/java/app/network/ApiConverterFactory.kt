/*
 * Builds a Retrofit converter once for each service method. Each converter captures a serializer
 * or Gson adapter that is resolved from the method's reflected type at that moment. Every
 * conversion after that reuses the captured object. All methods share one factory instance, with
 * one Gson, one Json and one media type.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converts ApiService bodies: calls and bodies marked @CustomJson with kotlinx.serialization, all
 * others with Gson.
 */
class ApiConverterFactory private constructor() : Converter.Factory() {
    private val gson = Gson()
    /**
     * With ignoreUnknownKeys, fields the server adds that the class lacks are skipped instead of
     * failing the decode. With explicitNulls off, a missing nullable field decodes as null, and
     * null properties are left out when encoding.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    /**
     * Every request body is sent with this content type, whichever engine wrote the JSON.
     */
    private val mediaType = "application/json; charset=UTF-8".toMediaType()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        if (annotations.any { it is CustomJson }) {
            // This throws when the type has no kotlinx serializer, so the failure shows when
            // Retrofit builds the converter and not on each call.
            val serializer = json.serializersModule.serializer(type)
            // use closes the response body even if decoding throws. The whole body is read into a
            // String before parsing.
            return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
        }
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Gson parses from the character stream without first building a String.
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Requests look only at the parameter's annotations, so @CustomJson on the function
        // changes the response converter and not the request.
        if (parameterAnnotations.any { it is CustomJson }) {
            val serializer = json.serializersModule.serializer(type)
            return Converter<Any?, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(mediaType) }
        }
        // Passing the declared type keeps generic type information that the value's runtime class
        // would lose.
        return Converter<Any?, RequestBody> { value -> gson.toJson(value, type).toRequestBody(mediaType) }
    }

    companion object {
        private val instance = ApiConverterFactory()

        @JvmStatic
        fun getInstance(): ApiConverterFactory = instance
    }
}
