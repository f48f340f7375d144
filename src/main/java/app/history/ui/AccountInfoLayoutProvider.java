/*
 * Picks the row layout for the coin-record list: every row gets R.layout.item_coin, whatever its
 * position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.AccountInfoEntity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<AccountInfoEntity>,
        Integer,
        AccountInfoEntity,
        Integer> {
    /**
     * Single stateless instance that AccountInfoAdapter passes to setItemView.
     */
    public static final AccountInfoLayoutProvider INSTANCE = new AccountInfoLayoutProvider();

    public AccountInfoLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<AccountInfoEntity> receiver,
            Integer position,
            AccountInfoEntity rowData) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rowData, "<anonymous parameter 1>");
        return R.layout.item_coin;
    }

}
