/*
 * Abstract client for reading install referrer data, with calls to start a connection with a state
 * listener, end it, and fetch ReferrerDetails, which may throw RemoteException. Clients are made
 * through the Builder, which holds a Context and builds the concrete client from it.
 */
package app.install;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

    public static Builder newBuilder(final Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(final InstallReferrerStateListener installReferrerStateListener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Builder {
        public final Context context;

        public Builder(final Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            // newBuilder accepts a null context, so the null check happens here at build time.
            if (this.context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new InstallReferrerClientImpl(this.context);
        }
    }
}
