/*
 * Factory that makes a ContentView for a given content id string.
 */
package app.content;

public interface SurfaceDelegateFactory {
    ContentView createSurfaceDelegate(String contentId);
}
