package api

/**
 * The media upload service's Retrofit interface. AppComponent builds it on its own Retrofit
 * instance without the user's env headers.
 */
interface MediaApi
