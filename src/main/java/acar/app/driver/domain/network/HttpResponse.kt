package acar.app.driver.domain.network

/**
 * All server responses except files contain status and version
 * @param status is code of the response returned by the server
 * @param version is version of the server
 */
data class HttpResponse<T>(
    val status: Int,
    val version: String,
    val result: T? = null,
    val error: String? = null,
    val messages: List<String>? = null
)
