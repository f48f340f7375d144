/*
 * Puts the coin page's wallet on an ARouter postcard under the key "wallet" and returns the
 * postcard that withObject gives back.
 */
package app.page.user;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.page.user.CoinActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletPostcardBuilder extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final CoinActivity owner;

    public WalletPostcardBuilder(CoinActivity coinOwner) {
        super(1);
        this.owner = coinOwner;
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        Intrinsics.checkNotNullParameter(postcard, "it");
        // The wallet field is read when the function runs, not when it is built, so a later update
        // to it is picked up.
        Postcard withData = postcard.withObject("wallet", this.owner.wallet);
        Intrinsics.checkNotNullExpressionValue(withData, "it.withData(\"wallet\", wallet)");
        return withData;
    }
}
