/*
 * Client builder for SignIn.api that produces a SignInClientImpl from the context, looper and
 * client settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object callbacks, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // The options object must be an AuthOptions or null; any other object makes this cast throw
    // ClassCastException.
    AuthOptions authOptions = (AuthOptions)callbacks;
    // The Bundle is derived from clientSettings, and both connection callbacks are passed to the
    // client unchanged.
    return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, onConnectionFailedListener);
  }
}
