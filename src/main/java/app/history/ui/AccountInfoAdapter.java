/*
 * Sets up the coin-record list: every row uses the layout from AccountInfoLayoutProvider, and each
 * AccountInfoEntity row is filled by AccountInfoBinder.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.AccountInfoEntity;

import kotlin.jvm.internal.Reflection;

public final class AccountInfoAdapter extends MixedAdapter<AccountInfoEntity> {
    public AccountInfoAdapter() {
        setItemView(AccountInfoLayoutProvider.INSTANCE);
        addItemBinder(Reflection.getOrCreateKotlinClass(AccountInfoEntity.class), AccountInfoBinder.INSTANCE);
    }
}
