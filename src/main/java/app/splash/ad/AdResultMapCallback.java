/*
 * Reports a map-valued ad result as success: the map is only checked for null and its contents are
 * ignored, then the activity closes with RESULT_OK.
 */
package app.splash.ad;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdResultMapCallback extends Lambda<Unit> implements Function1<Map<String, ? extends Object>, Unit> {
    public final AdHolder owner;

    public AdResultMapCallback(AdHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "it");
        // The result is set before finish so that it goes back with the closing activity.
        this.owner.activity.setResult(Activity.RESULT_OK);
        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
