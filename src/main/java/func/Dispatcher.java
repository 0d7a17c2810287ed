/*
 * Declares how event keys are wired to EventHandler objects or one-argument Kotlin callbacks, and
 * how one key is mapped onto another through a handler.
 */
package func;

import event.EventKey;
import handler.EventHandler;
import kotlin.jvm.functions.Function1;

public interface Dispatcher
{
    
    void handle(EventKey event, EventHandler throttle);
    
    void observe(EventKey event, Function1 block);
    
    void bind(EventKey event, Function1 block);
    
    void subscribe(EventKey event, Function1 block);
    
    void transform(EventKey event, EventKey other, EventHandler type);
}
