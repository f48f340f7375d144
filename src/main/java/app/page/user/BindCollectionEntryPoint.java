/*
 * Hilt entry point through which the bind-collection activity receives its field injection.
 */
package app.page.user;

import com.open.pxt.page.user.BindCollectionInfoActivity;

public interface BindCollectionEntryPoint {
    void inject(BindCollectionInfoActivity bindCollectionInfoActivity);
}
