/*
 * Bundles a CameraX session config with its prepared use cases and the resolved settings.
 */
package camera.constraints

import androidx.camera.core.SessionConfig
import app.camera.ResolvedConfig

data class CameraSessionConfig(
    val sessionConfig: SessionConfig,
    val preparedUseCases: List<*>,
    val resolvedConfig: ResolvedConfig
)
