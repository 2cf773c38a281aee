// Stand-in for the app's own backend server: the data files it ships (standin/*.json on the class
// path): server secrets, app info and config templates, goods, companies, people, IP regions.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal class StandInData(
    val server: JsonObject,
    val appInfo: JsonObject,
    val appConfig: JsonObject,
    val goods: JsonArray,
    val companies: JsonArray,
    val persons: JsonArray,
    val ipGeo: JsonArray,
) {
    companion object {
        fun readBytes(name: String): ByteArray? {
            val stream = StandInData::class.java.classLoader?.getResourceAsStream("standin/$name") ?: return null
            return stream.use { it.readBytes() }
        }

        private fun read(name: String) =
            JsonParser.parseString(String(readBytes(name) ?: throw IllegalStateException("missing standin/$name"), Charsets.UTF_8))

        fun load() = StandInData(
            server = read("server.json").asJsonObject,
            appInfo = read("app_info.json").asJsonObject,
            appConfig = read("app_config.json").asJsonObject,
            goods = read("goods.json").asJsonArray,
            companies = read("companies.json").asJsonArray,
            persons = read("persons.json").asJsonArray,
            ipGeo = read("ip_geo.json").asJsonArray,
        )
    }
}
