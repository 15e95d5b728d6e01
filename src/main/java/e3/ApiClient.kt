package e3

/**
 * Where the config server is: the system property "config.baseUrl", by default the config stand-in
 * on this machine.
 */
class ApiClient {
    val baseUrl: String = System.getProperty("config.baseUrl", "http://localhost:8080")
}
