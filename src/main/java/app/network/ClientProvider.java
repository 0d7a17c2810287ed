/*
 * Supplies an OkHttpClient through a single getter.
 */
package app.network;

import okhttp3.OkHttpClient;

public interface ClientProvider {
  OkHttpClient getClient();
}
