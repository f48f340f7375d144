// Stand-in for the ad SDK's download engine (listener kinds): only what app/download/ipc calls.
package app.download.core.engine.base.constants;

/** Sent over binder as its ordinal. */
public enum ListenerType
{
    MAIN, SUB, NOTIFICATION
}
