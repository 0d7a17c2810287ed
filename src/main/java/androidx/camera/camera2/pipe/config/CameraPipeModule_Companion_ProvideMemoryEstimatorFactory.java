/*
 * Builds a MemoryEstimator from a CameraPipe.Config. get() reads the config from the stored
 * configProvider and passes it to the static provideMemoryEstimator, which calls
 * CameraPipeModule.Companion.provideMemoryEstimator and routes the result through c_2.d before
 * casting it.
 */
package androidx.camera.camera2.pipe.config;

import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.camera2.pipe.MemoryEstimator;

import qk.c_2;
import qk.d;

public final class CameraPipeModule_Companion_ProvideMemoryEstimatorFactory implements d {
  private final d configProvider;

  /**
   * The constructor is private, so instances come only from create, which just wraps the given
   * configProvider.
   */
  private CameraPipeModule_Companion_ProvideMemoryEstimatorFactory(d configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MemoryEstimator get() {
    return provideMemoryEstimator((CameraPipe.Config) configProvider.get());
  }

  public static CameraPipeModule_Companion_ProvideMemoryEstimatorFactory create(
      d configProvider) {
    return new CameraPipeModule_Companion_ProvideMemoryEstimatorFactory(configProvider);
  }

  public static MemoryEstimator provideMemoryEstimator(CameraPipe.Config config) {
    return (MemoryEstimator) c_2.d(CameraPipeModule.Companion.provideMemoryEstimator(config));
  }
}
