/*
 * Fetches a URL and returns a Response, throwing IOException on failure.
 */
package network;

import java.io.IOException;

public interface Fetcher {
    Response fetch(String url) throws IOException;
}
