// Stand-in for the analytics server (it can't be reached here): a small HTTP server on loopback
// that takes each POSTed batch, answers 200 and prints the batch.
// Start: mvn -q compile exec:java -Dexec.mainClass=analyticsserver.AnalyticsServerKt -Dexec.args=PORT
package analyticsserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: error("usage: AnalyticsServer PORT")
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange ->
        if (exchange.requestMethod == "POST") {
            println("batch on ${exchange.requestURI}: " + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            exchange.sendResponseHeaders(200, -1)
        } else {
            exchange.sendResponseHeaders(405, -1)
        }
        exchange.close()
    }
    server.start()
    println("analytics stand-in listening on ${server.address}")
}
