/*
 * Forwards long-valued content-length and header reads to an HttpURLConnectionImpl, and looks up
 * the value a ClassValue holds for a class.
 */
package kotlin.streams.jdk8

import okhttp3.internal.huc.HttpURLConnectionImpl

object StreamsApiHelper {
    fun getContentLengthLong(httpUrlConnectionImpl: HttpURLConnectionImpl): Long {
        return httpUrlConnectionImpl.getContentLengthLong()
    }

    fun getHeaderFieldLong(httpUrlConnectionImpl: HttpURLConnectionImpl, name: String?, Default: Long): Long {
        // Passes name and Default through unchanged, so the fallback behaviour comes from the
        // connection's own method.
        return httpUrlConnectionImpl.getHeaderFieldLong(name, Default)
    }

    fun getCachedValue(valueCache: ClassValue<*>, classValue: Class<*>): Any? {
        // The index operator calls ClassValue.get, which computes the value for that class on the
        // first lookup and caches it.
        return valueCache[classValue]
    }
}
