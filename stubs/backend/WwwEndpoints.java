package backend;

import java.io.File;
import java.nio.file.Files;

/**
 * The backend stand-in's www host (string resources www_url, web_test_url): the pages that the
 * app's web screen shows, read from stubs/backend/www. api.html is the JS bridge's test page that
 * the laboratory and WebViewTestActivity open.
 */
final class WwwEndpoints {

    private WwwEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // web_test_url -> the bridge's test page: a button for each call of the ui, device and data
        // modules, and the answers and pushed events in a log
        server.get("/www/api.html", call -> page("api.html"));
    }

    private static StubServer.Page page(String name) throws Exception {
        File file = new File(System.getProperty("root", "."), "stubs/backend/www/" + name);
        if (!file.isFile()) {
            throw new StubServer.Failure(404, "no page " + name);
        }
        return new StubServer.Page(Files.readAllBytes(file.toPath()));
    }
}
