// A plain stand-in for Forge Mod Loader's event bus for Minecraft 1.8.9, not Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    public void register(Object target)
    {
        // Registering the same object twice adds its methods twice here; Forge ignores a repeat
        // registration.
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
            {
                this.targets.add(target);
                this.methods.add(method);
            }
        }
    }

    /**
     * Hands the event to each subscribed method whose parameter type takes it.
     */
    public void post(Object event)
    {
        for (int i = 0; i < this.methods.size(); i++)
        {
            if (this.methods.get(i).getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    this.methods.get(i).invoke(this.targets.get(i), event);
                }
                catch (IllegalAccessException | InvocationTargetException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
