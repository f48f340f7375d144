package app.page.user;

import com.alibaba.android.arouter.facade.Postcard;
import d.l.a.a.u1.f;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the owner's wallet to a navigation postcard under the key "wallet".
 */
public final class WalletPostcardBuilder extends Lambda implements Function1<Postcard, Postcard> {
    public final CoinOwner owner;

    public WalletPostcardBuilder(CoinOwner coinOwner) {
        super(1);
        this.owner = coinOwner;
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        Intrinsics.checkNotNullParameter(postcard, "it");
        // The target page must read the same "wallet" key.
        Postcard withData = f.J0(postcard, "wallet", this.owner.this$0.wallet);
        Intrinsics.checkNotNullExpressionValue(withData, "it.withData(\"wallet\", wallet)");
        return withData;
    }
}
