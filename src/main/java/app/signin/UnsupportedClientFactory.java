/*
 * Client builder registered for SignIn.internalApi; its single method passes the options object to
 * a helper call and then throws.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class UnsupportedClientFactory extends Api.AbstractClientBuilder {
  // Building the internal client always fails.
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object callbacks, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    coil.intercept.a_2.a(callbacks);
    int i = SignInClientImpl.M;
    // In Java, throw null raises a NullPointerException, which propagates to whoever asked for the
    // client.
    throw null;
  }
}
