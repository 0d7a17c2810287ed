/*
 * Fetches URLs with a plain HTTP GET through HttpURLConnection and wraps the connected connection
 * in an HttpResponse; any IOException propagates to the caller.
 */
package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher implements Fetcher {
    @Override
    public Response fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(connection);
    }
}
