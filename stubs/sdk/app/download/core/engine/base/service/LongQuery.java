// Stand-in for the ad SDK's download engine (local query): only what app/download/ipc calls.
package app.download.core.engine.base.service;

public interface LongQuery
{
    long queryLong(int base, int delta);
}
