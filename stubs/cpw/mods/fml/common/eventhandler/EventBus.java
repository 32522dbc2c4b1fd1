// Stand-in of Forge's event bus: calls the @SubscribeEvent methods whose parameter takes the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> listeners = new ArrayList<>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    /**
     * Forge's post returns whether the event was cancelled; this returns nothing.
     */
    public void post(Object event) {
        for (Object listener : listeners) {
            call(listener, SubscribeEvent.class, event);
        }
    }

    /** Calls the target's methods that carry the marker and whose parameter takes the event. */
    public static void call(Object target, Class<? extends Annotation> marker, Object event) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(marker) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
