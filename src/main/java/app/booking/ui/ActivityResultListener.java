/*
 * Receives a forwarded activity result: request code, result code and returned intent.
 */
package app.booking.ui;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
