/*
 * Assembles a FrameGraphFrameCaptureQueue from four dependencies, each held in its own provider
 * field. get() calls every provider's get, casts the results to FrameCaptureQueue, GraphProcessor,
 * GraphSessionLock and CoroutineScope, and hands them to newInstance, which runs the queue's
 * constructor. Because the constructor is private, create is the only way to obtain this factory.
 */
package androidx.camera.camera2.pipe.framegraph;

import androidx.camera.camera2.pipe.graph.GraphProcessor;
import androidx.camera.camera2.pipe.internal.FrameCaptureQueue;
import androidx.camera.camera2.pipe.internal.GraphSessionLock;

import kotlinx.coroutines.CoroutineScope;

import qk.d;

/**
 * Suppresses unchecked and raw-type warnings, since get() casts each provider's result to the type
 * newInstance expects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrameGraphFrameCaptureQueue_Factory implements d {
  private final d frameCaptureQueueProvider;

  private final d graphProcessorProvider;

  private final d sessionLockProvider;

  private final d frameGraphCoroutineScopeProvider;

  private FrameGraphFrameCaptureQueue_Factory(
      d frameCaptureQueueProvider,
      d graphProcessorProvider,
      d sessionLockProvider,
      d frameGraphCoroutineScopeProvider) {
    this.frameCaptureQueueProvider = frameCaptureQueueProvider;
    this.graphProcessorProvider = graphProcessorProvider;
    this.sessionLockProvider = sessionLockProvider;
    this.frameGraphCoroutineScopeProvider = frameGraphCoroutineScopeProvider;
  }

  @Override
  public FrameGraphFrameCaptureQueue get() {
    // Each call asks all four providers again and builds a new queue, and the argument order must
    // match newInstance's parameters.
    return newInstance((FrameCaptureQueue) frameCaptureQueueProvider.get(), (GraphProcessor) graphProcessorProvider.get(), (GraphSessionLock) sessionLockProvider.get(), (CoroutineScope) frameGraphCoroutineScopeProvider.get());
  }

  public static FrameGraphFrameCaptureQueue_Factory create(
      d frameCaptureQueueProvider,
      d graphProcessorProvider,
      d sessionLockProvider,
      d frameGraphCoroutineScopeProvider) {
    return new FrameGraphFrameCaptureQueue_Factory(frameCaptureQueueProvider, graphProcessorProvider, sessionLockProvider, frameGraphCoroutineScopeProvider);
  }

  public static FrameGraphFrameCaptureQueue newInstance(FrameCaptureQueue frameCaptureQueue,
      GraphProcessor graphProcessor, GraphSessionLock sessionLock,
      CoroutineScope frameGraphCoroutineScope) {
    return new FrameGraphFrameCaptureQueue(frameCaptureQueue, graphProcessor, sessionLock, frameGraphCoroutineScope);
  }
}
