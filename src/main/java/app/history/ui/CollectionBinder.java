/*
 * Fills one collection-account row from a CollectionEntity: the account, user name, account type
 * name and icon, plus a status whose text and color both depend on whether the account is empty.
 */
package app.history.ui;

import app.component.ViewIds;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.CollectionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionBinder extends Lambda<Unit> implements Function5<MixedAdapter<CollectionEntity>,
        MixedAdapter<CollectionEntity>.ItemViewHolder,
        Integer,
        CollectionEntity,
        List<Object>,
        Unit> {
    /**
     * Shared stateless instance that CollectionAdapter registers as its binder.
     */
    public static final CollectionBinder INSTANCE = new CollectionBinder();

    public CollectionBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<CollectionEntity> receiver,
            MixedAdapter<CollectionEntity>.ItemViewHolder holder,
            Integer position,
            CollectionEntity data,
            List<Object> list) {
        // A null receiver, holder or data throws here before any view is updated.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        View itemView = holder.itemView;

        TextView tvAccount = itemView.findViewById(ViewIds.tvAccount);
        tvAccount.setText(data.getAccount());
        TextView tvName = itemView.findViewById(ViewIds.tvName);
        tvName.setText(data.getUserName());
        TextView tvWay = itemView.findViewById(ViewIds.tvWay);
        tvWay.setText(data.getAccountTypeName());
        TextView tvStatus = itemView.findViewById(ViewIds.tvStatus);
        // TextUtils.isEmpty treats null and "" alike, so a row with no account shows the first
        // literal and any non-empty account shows the second.
        tvStatus.setText(TextUtils.isEmpty(data.getAccount()) ? "未添加" : "已添加");
        // The color uses the same test, gray_dark for an empty account and colorPrimary otherwise,
        // so text and color always agree; both are set on every bind, so a reused row never keeps
        // the other state.
        tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(),
                TextUtils.isEmpty(data.getAccount()) ? R.color.gray_dark : R.color.colorPrimary));
        ImageView ivWay = itemView.findViewById(ViewIds.ivWay);
        // The value from getAccountIcon is used directly as a drawable resource id.
        ivWay.setImageResource(data.getAccountIcon());
        return Unit.INSTANCE;
    }

}
