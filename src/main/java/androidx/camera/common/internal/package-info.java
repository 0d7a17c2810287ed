/**
 * Limits the APIs in this package to use within the library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
package androidx.camera.common.internal;

import androidx.annotation.RestrictTo;
