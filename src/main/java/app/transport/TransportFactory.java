/*
 * Creates a datatransport Transport from a name, a payload class, an Encoding and a Transformer.
 */
package app.transport;

import com.google.android.datatransport.Transport;

public interface TransportFactory {
  Transport createTransport(String name, Class payloadType, Encoding encoding, Transformer transformer);
}
