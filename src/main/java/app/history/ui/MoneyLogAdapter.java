/*
 * Sets up the money-log list: MoneyLogLayoutProvider gives the row layout and MoneyLogBinder fills
 * each MoneyLogEntity row.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.MoneyLogEntity;

import kotlin.jvm.internal.Reflection;

public final class MoneyLogAdapter extends MixedAdapter<MoneyLogEntity> {
    public MoneyLogAdapter() {
        setItemView(MoneyLogLayoutProvider.INSTANCE);

        addItemBinder(Reflection.getOrCreateKotlinClass(MoneyLogEntity.class), MoneyLogBinder.INSTANCE);
    }
}
