// Stand-in for React Native's InspectorNetworkRequestListener (com.facebook.react.devsupport.inspector): receives
// the headers, body chunks, end or error of a request the dev-tools inspector made.
package com.facebook.react.devsupport.inspector;

import java.util.Map;

public interface InspectorNetworkRequestListener {
    void onHeaders(int status, Map<String, String> headers);

    void onData(String data);

    void onError(String message);

    void onCompletion();
}
