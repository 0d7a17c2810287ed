/*
 * Wraps a Bundle and reads the referrer string stored under its "install_referrer" key.
 */
package app.install;

import android.os.Bundle;

public class ReferrerDetails {

    public final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return this.bundle.getString("install_referrer");
    }

}
