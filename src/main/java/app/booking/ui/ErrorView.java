/*
 * Shows an error message together with the request code it belongs to.
 */
package app.booking.ui;

public interface ErrorView {

    void showError(int requestCode, String message);
}
