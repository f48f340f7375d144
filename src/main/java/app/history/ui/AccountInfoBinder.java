/*
 * Fills one coin-record row from an AccountInfoEntity: the trade time, a signed coin amount and
 * the remark text, each written into a view looked up in the bound row.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.TextView;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import app.core.base.util.NumberFormatter;
import com.open.pxt.datasource.entity.AccountInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoBinder extends Lambda<Unit> implements Function5<MixedAdapter<AccountInfoEntity>,
        MixedAdapter<AccountInfoEntity>.ItemViewHolder,
        Integer,
        AccountInfoEntity,
        List<Object>,
        Unit> {
    /**
     * Shared stateless instance that AccountInfoAdapter registers as its binder.
     */
    public static final AccountInfoBinder INSTANCE = new AccountInfoBinder();

    public AccountInfoBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<AccountInfoEntity> receiver,
            MixedAdapter<AccountInfoEntity>.ItemViewHolder holder,
            Integer position,
            AccountInfoEntity data,
            List<Object> list) {
        // A null receiver, holder or data fails here with an exception before any view is touched.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        View itemView = holder.itemView;

        TextView tvTime = itemView.findViewById(ViewIds.tvTime);
        // A null trade date writes an empty string, so a reused row does not keep an earlier time.
        tvTime.setText(data.getTradeDates() != null
                ? DateUtils.formatTimestamp(data.getTradeDates().longValue(), "HH:mm:ss", null, 2)
                : "");

        TextView tvCoin = itemView.findViewById(ViewIds.tvCoin);
        String operator = data.getOperator();
        Double tradeGold = data.getTradeGold();
        String gold = tradeGold != null ? NumberFormatter.format2(tradeGold) : null;
        // A missing operator defaults to "+" and a missing amount to "0": with both null the text
        // is "+0" followed by the suffix, and with operator "-" and amount 5.0 it is "-", then
        // format2 of 5.0, then the suffix.
        tvCoin.setText((operator == null ? "+" : operator) + (gold != null ? gold : "0") + "金币");
        TextView tvCoinWay = itemView.findViewById(ViewIds.tvCoinWay);
        tvCoinWay.setText(data.getGoldRemark());
        return Unit.INSTANCE;
    }

}
