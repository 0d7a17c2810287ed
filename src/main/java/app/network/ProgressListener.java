/*
 * Callback receiving bytes read so far, the total content length and a done flag.
 */
package app.network;

public interface ProgressListener {
  void onProgress(long bytesRead, long contentLength, boolean done);
}
