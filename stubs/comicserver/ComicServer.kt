// Stand-in for the comic server the app reads (API under /api/v1): a JDK HttpServer on 127.0.0.1
// that serves series, covers, chapters and chapter pages from stubs/comicserver/data/.
package comicserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object ComicServer {

    private class Book(val id: String = "", val number: String = "", val pages: Int = 0)

    private class Series(
        val id: String = "",
        val name: String = "",
        val title: String = "",
        val summary: String = "",
        val status: String = "",
        val genres: List<String> = emptyList(),
        val books: List<Book> = emptyList(),
    )

    private class Catalogue(
        val banner: List<String> = emptyList(),
        val recommend: List<String> = emptyList(),
        val series: List<Series> = emptyList(),
    )

    private val gson = Gson()
    private var server: HttpServer? = null
    private var baseUrl = ""
    private lateinit var dataDir: File
    private lateinit var catalogue: Catalogue

    /**
     * Starts the server once and returns its base URL "http://127.0.0.1:PORT". The data folder is
     * [dir], else the system property comicserver.data, else stubs/comicserver/data under the
     * working directory (the project root when Maven runs).
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(dir: File? = null): String {
        if (server != null) return baseUrl
        dataDir = dir ?: File(System.getProperty("comicserver.data") ?: "stubs/comicserver/data")
        catalogue = gson.fromJson(File(dataDir, "catalogue.json").readText(), Catalogue::class.java)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        if (exchange.requestMethod != "GET" || parts.size < 4 || parts[0] != "api" || parts[1] != "v1") {
            return notFound(exchange)
        }
        val series = catalogue.series
        when {
            parts.size == 4 && parts[2] == "series" && parts[3] == "banner" -> json(exchange, catalogue.banner)
            parts.size == 4 && parts[2] == "series" && parts[3] == "recommend" -> json(exchange, catalogue.recommend)
            parts.size == 5 && parts[2] == "series" && parts[3] == "genre" ->
                json(exchange, series.filter { parts[4] in it.genres }.map { it.id })
            parts.size in 4..5 && parts[2] == "series" -> {
                val s = series.firstOrNull { it.id == parts[3] } ?: return notFound(exchange)
                when (parts.getOrNull(4)) {
                    null -> json(exchange, linkedMapOf(
                        "id" to s.id, "name" to s.name, "title" to s.title,
                        "summary" to s.summary, "status" to s.status, "genres" to s.genres,
                        "viewCount" to s.books.size,
                    ))
                    "thumbnail" -> png(exchange, File(dataDir, "covers/${s.id}.png"))
                    "books" -> json(exchange, s.books)
                    else -> notFound(exchange)
                }
            }
            parts.size == 6 && parts[2] == "books" && parts[4] == "pages" -> {
                val book = series.flatMap { it.books }.firstOrNull { it.id == parts[3] }
                val n = parts[5].toIntOrNull()
                if (book == null || n == null || n !in 1..book.pages) notFound(exchange)
                else png(exchange, File(dataDir, "pages/$n.png"))
            }
            else -> notFound(exchange)
        }
    }

    private fun json(exchange: HttpExchange, value: Any) =
        send(exchange, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    private fun png(exchange: HttpExchange, file: File) =
        if (file.isFile) send(exchange, "image/png", file.readBytes()) else notFound(exchange)

    private fun send(exchange: HttpExchange, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun notFound(exchange: HttpExchange) = exchange.sendResponseHeaders(404, -1)
}
