/*
 * Api.Client that also takes a result callback and can be disconnected.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {
  void setResultCallback(com.google.android.gms.signin.internal.zae callback);

  void disconnect();
}
