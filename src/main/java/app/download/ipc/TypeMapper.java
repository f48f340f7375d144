package app.download.ipc;

import app.download.core.engine.base.constants.ListenerType;

/**
 * Turns a listener type received over binder (its ordinal, as copyListeners sends it) back into
 * a ListenerType; an unknown value gives null.
 */
public final class TypeMapper
{
    public static ListenerType toListenerType(int type)
    {
        ListenerType[] types = ListenerType.values();
        // Both ends are guarded. For example, -1 or values().length gives null instead of
        // throwing.
        return type >= 0 && type < types.length ? types[type] : null;
    }
}
