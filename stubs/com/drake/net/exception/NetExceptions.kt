// Stand-ins for the Net library's exceptions (com.drake.net.exception), with the constructors
// the converters call.
package com.drake.net.exception

import okhttp3.Response

/** The response could not be converted to the requested type. */
class ConvertException(val response: Response) : Exception("cannot convert ${response.request.url}")

/** HTTP 4xx. */
class RequestParamsException(val response: Response, message: String?) : Exception(message)

/** HTTP 5xx. */
class ServerResponseException(val response: Response, message: String?) : Exception(message)

/** The server answered with an error code in its body; tag holds that code. */
class ResponseException(
    val response: Response,
    message: String?,
    cause: Throwable?,
    val tag: Any?,
) : Exception(message, cause)
