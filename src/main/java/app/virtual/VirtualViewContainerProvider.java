/*
 * Gives access to a VirtualViewContainerState from the object that implements it.
 */
package app.virtual;

public interface VirtualViewContainerProvider {
    VirtualViewContainerState getVirtualViewContainerState();
}
