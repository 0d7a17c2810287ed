/*
 * Static registry of sign-in API descriptors: a public Api built by SignInClientFactory and an
 * internal Api built by UnsupportedClientFactory, each with its own ClientKey, plus profile and
 * email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignIn {
  public static final Api.ClientKey clientKey = new Api.ClientKey();
  public static final Api.ClientKey internalClientKey = new Api.ClientKey();
  public static final Api.AbstractClientBuilder clientFactory = new SignInClientFactory();
  public static final Api.AbstractClientBuilder internalClientFactory = new UnsupportedClientFactory();
  public static final Scope profileScope = new Scope("profile");
  public static final Scope emailScope = new Scope("email");
  public static final Api<AuthOptions> api = new Api<>("SignIn.API", clientFactory, clientKey);
  /**
   * A client requested for this Api is built by UnsupportedClientFactory, so the request ends in
   * an exception.
   */
  public static final Api<AuthOptions> internalApi = new Api<>("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
}
