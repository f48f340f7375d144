// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import java.util.List;

public interface ListCallback
{
    void onStrings(List<String> items);
    boolean isReady();
}
