/*
 * Lifecycle of a content view named by module: create, destroy, show, hide and state queries.
 */
package app.content;

public interface ContentView {
    void createContentView(String moduleName);

    void destroyContentView();

    void hide();

    boolean isContentViewReady();

    boolean isShowing();

    void show();
}
