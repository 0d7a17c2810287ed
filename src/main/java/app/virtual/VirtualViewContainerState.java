package app.virtual;

/**
 * The visibility bookkeeping of a container of virtual views, handed out by a VirtualViewContainerProvider.
 */
public interface VirtualViewContainerState {
}
