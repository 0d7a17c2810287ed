/*
 * Option type of SignIn.api and SignIn.internalApi. Its nine fields are final and the constructor
 * sets each one to false or null, so DEFAULT and every other instance hold identical values.
 * equals compares six of the fields, while hashCode mixes all nine. Because the values never
 * differ, any two instances compare equal and hash alike.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class AuthOptions implements Api.ApiOptions {
  public static final AuthOptions DEFAULT = new AuthOptions(false, false, null, false, null, null, false, null, null, null);
  public final boolean forceRefresh;
  public final boolean offlineAccess;
  public final String serverClientId;
  public final boolean idTokenRequested;
  public final String accountName;
  public final String hostedDomain;
  public final boolean hostedDomainRequested;
  public final Long expiration;
  public final Long issuedAt;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AuthOptions)) {
      return false;
    }
    AuthOptions other = (AuthOptions)obj;
    // Booleans are boxed so that Objects.equal can compare them alongside the String fields; two
    // null Strings count as equal.
    return Objects.equal(Boolean.valueOf(this.forceRefresh), Boolean.valueOf(other.forceRefresh)) && Objects.equal(Boolean.valueOf(this.offlineAccess), Boolean.valueOf(other.offlineAccess)) && Objects.equal(this.serverClientId, other.serverClientId) && Objects.equal(Boolean.valueOf(this.idTokenRequested), Boolean.valueOf(other.idTokenRequested)) && Objects.equal(this.accountName, other.accountName) && Objects.equal(this.hostedDomain, other.hostedDomain);
  }

  // The arguments are ignored: every instance carries the default values.
  public AuthOptions(boolean forceRefresh, boolean offlineAccess, String serverClientId, boolean idTokenRequested, String accountName, String hostedDomain, boolean hostedDomainRequested, Long expiration, Long issuedAt, AuthOptionsMarker marker) {
    this.forceRefresh = false;
    this.offlineAccess = false;
    this.serverClientId = null;
    this.idTokenRequested = false;
    this.hostedDomainRequested = false;
    this.accountName = null;
    this.hostedDomain = null;
    this.expiration = null;
    this.issuedAt = null;
  }

  @Override
  public final int hashCode() {
    // Boxes the booleans so that all nine values go into one varargs hash call.
    return Objects.hashCode(Boolean.valueOf(this.forceRefresh), Boolean.valueOf(this.offlineAccess), this.serverClientId, Boolean.valueOf(this.idTokenRequested), Boolean.valueOf(this.hostedDomainRequested), this.accountName, this.hostedDomain, this.expiration, this.issuedAt);
  }
}
