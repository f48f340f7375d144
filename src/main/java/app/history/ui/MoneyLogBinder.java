/*
 * Fills one money-log row from a MoneyLogEntity: a plus-prefixed amount, the date and time, the
 * account way, the account and the status text.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.TextView;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import app.core.base.util.NumberFormatter;
import com.open.pxt.datasource.entity.MoneyLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoneyLogBinder extends Lambda<Unit> implements Function5<MixedAdapter<MoneyLogEntity>,
        MixedAdapter<MoneyLogEntity>.ItemViewHolder,
        Integer,
        MoneyLogEntity,
        List<Object>,
        Unit> {
    /**
     * Shared stateless instance that MoneyLogAdapter registers as its binder.
     */
    public static final MoneyLogBinder INSTANCE = new MoneyLogBinder();

    public MoneyLogBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<MoneyLogEntity> receiver,
            MixedAdapter<MoneyLogEntity>.ItemViewHolder holder,
            Integer position,
            MoneyLogEntity data,
            List<Object> list) {
        // A null receiver, holder or data throws here before any view is updated.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        View itemView = holder.itemView;
        TextView tvMoney = itemView.findViewById(ViewIds.tvMoney);
        Double getMoney = data.getGetMoney();
        String money = getMoney != null ? NumberFormatter.format2(getMoney) : null;
        // A null amount shows "+0"; otherwise "+" is placed before format2's result, so the prefix
        // is fixed here and not read from the data.
        tvMoney.setText("+" + (money != null ? money : "0"));
        TextView tvTime = itemView.findViewById(ViewIds.tvTime);
        Long getMoneyDates = data.getGetMoneyDates();
        // A null date yields an empty string; this pattern includes the date, unlike the
        // coin-record rows, which show only the time.
        tvTime.setText(getMoneyDates != null
                ? DateUtils.formatTimestamp(getMoneyDates.longValue(), "yyyy-MM-dd HH:mm", null, 2)
                : "");
        TextView tvWay = itemView.findViewById(ViewIds.tvWay);
        tvWay.setText(data.getGetAccountWay());
        TextView tvAccount = itemView.findViewById(ViewIds.tvAccount);
        tvAccount.setText(data.getGetAccountWay());
        TextView tvStatus = itemView.findViewById(ViewIds.tvStatus);
        tvStatus.setText(data.getTreatWith());
        tvAccount.setText(data.getAccount());

        return Unit.INSTANCE;
    }
}
