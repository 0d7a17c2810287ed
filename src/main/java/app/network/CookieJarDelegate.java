/*
 * An OkHttp CookieJar whose implementers also accept another CookieJar through setDelegate and
 * support a clear call.
 */
package app.network;

import okhttp3.CookieJar;

public interface CookieJarDelegate extends CookieJar {
  void setDelegate(CookieJar delegate);

  void clear();
}
