/*
 * Hilt entry point that injects the collection-list activity's fields.
 */
package app.page.user;

import com.open.pxt.page.user.CollectionListActivity;

public interface CollectionListEntryPoint {
    void inject(CollectionListActivity collectionListActivity);
}
