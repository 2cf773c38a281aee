// Stand-in for the app's own backend server (the maker's server cannot be had): a small JDK HTTP
// server on loopback that answers every call of MKMP.api() from its request and its own in-memory
// store (users and tokens, SMS codes, orders, feedback, refund requests), with the goods, company, person and
// app data it reads from standin/ on the class path; it also plays the SMS-code service (sms/code).
// The app's base-URL setting names its port.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StandInServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var store: StandInStore? = null

    /**
     * Starts the server on the port its data names (the one the app's base-URL setting points at).
     */
    @JvmStatic
    fun start() {
        start(StandInData.load().server.get("port").asInt)
    }

    /**
     * Starts the server on 127.0.0.1:port with a fresh store; does nothing when already running.
     */
    @JvmStatic
    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        val newStore = StandInStore(StandInData.load())
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "standin-server").apply { isDaemon = true } }
        httpServer.createContext("/api/") { exchange -> handleApi(newStore, exchange) }
        httpServer.createContext("/pages/") { exchange -> handlePage(exchange) }
        httpServer.createContext("/download/") { exchange -> handleDownload(exchange) }
        httpServer.executor = pool
        httpServer.start()
        server = httpServer
        executor = pool
        store = newStore
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        store = null
    }

    @JvmStatic
    @Synchronized
    fun isRunning(): Boolean = server != null

    // ------------------------------------------------------------------------------------------
    // Plain methods for test code only (the app never calls them).

    /**
     * Marks an unpaid order paid, as the payment provider would after a real payment, and grants
     * what its goods give (VIP days or personal queries). False when there is no such unpaid order.
     */
    @JvmStatic
    fun markOrderPaid(orderId: String): Boolean = runningStore().markOrderPaid(orderId)

    /** Status of an order as the server holds it ("unpaid", "success", "closed"), or null. */
    @JvmStatic
    fun orderStatus(orderId: String): String? = runningStore().orderStatus(orderId)

    /** Ids of the orders the server holds, oldest first. */
    @JvmStatic
    fun orderIds(): List<String> = runningStore().orderIds()

    /** The SMS code last texted to a phone and not yet used (what the user reads on the phone), or null. */
    @JvmStatic
    fun issuedSmsCode(phone: String): String? = runningStore().issuedSmsCode(phone)

    /** Lets every token issued so far expire. */
    @JvmStatic
    fun expireTokens() = runningStore().expireTokens()

    /** Files a refund request for an order, as the user would on the refund page. */
    @JvmStatic
    fun addRefundRequest(orderId: String, reason: String): Boolean =
        runningStore().addRefundRequest(orderId, reason)

    /** Contents of the feedback received, oldest first. */
    @JvmStatic
    fun feedbackContents(): List<String> = runningStore().feedbackContents()

    /**
     * Publishes a version as the latest in the app info (the default data names the app's own
     * version, so no launch prompts an update).
     */
    @JvmStatic
    fun publishVersion(versionCode: Int, versionName: String, force: Boolean) =
        runningStore().publishVersion(versionCode, versionName, force)

    /** Sets the version the app markets offer, and whether the app prompts for it. */
    @JvmStatic
    fun publishVersionOnMarket(version: Int, prompt: Boolean, force: Boolean) =
        runningStore().publishVersionOnMarket(version, prompt, force)

    /**
     * Turns the app config's ads on or off (adCtrl.enabled; its request type is "Normal", with one network's
     * code ids). The default data has them off, so launches do not wait for ads.
     */
    @JvmStatic
    fun setAdsEnabled(enabled: Boolean) = runningStore().setAdsEnabled(enabled)

    @Synchronized
    private fun runningStore(): StandInStore = store ?: throw IllegalStateException("stand-in server not started")

    // ------------------------------------------------------------------------------------------

    private fun handleApi(store: StandInStore, exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.removePrefix("/api/")
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val host = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1")
            val request = StandInRequest(
                path = path,
                body = body,
                token = exchange.requestHeaders.getFirst("token"),
                clientIp = exchange.remoteAddress.address.hostAddress,
                host = host,
            )
            val (status, json) = store.handle(request)
            val bytes = json.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun handlePage(exchange: HttpExchange) {
        try {
            val name = exchange.requestURI.path.removePrefix("/pages/")
            val bytes = if (name.matches(Regex("[a-z_]+\\.(html|png)"))) StandInData.readBytes("pages/$name") else null
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            val type = if (name.endsWith(".png")) "image/png" else "text/html; charset=utf-8"
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    // The latest version's installation package: a small file of fixed bytes.
    private fun handleDownload(exchange: HttpExchange) {
        try {
            if (exchange.requestURI.path != "/download/app.apk") {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            val bytes = ByteArray(64 * 1024) { (it % 251).toByte() }
            exchange.responseHeaders.set("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }
}

internal class StandInRequest(
    val path: String,
    val body: String,
    val token: String?,
    val clientIp: String,
    val host: String,
)
