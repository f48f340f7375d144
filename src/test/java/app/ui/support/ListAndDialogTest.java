/*
 * Robolectric tests of SettingRowAdapter and TradePasswordDialog on a plain Activity themed with
 * AppTheme. The adapter binds each row's texts and hands the clicked item to its listener. The
 * dialog runs its callback and closes only when a password is typed; otherwise it stays open with
 * a toast.
 */
package app.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;

import java.util.Arrays;

import app.history.ui.SettingRowAdapter;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListAndDialogTest {
    private static Activity activity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup runs onCreate, so the app's views inflate with AppTheme's
        // attributes.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void adapterBindsRowsAndReportsClicks() {
        Activity activity = activity();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SettingRowAdapter adapter = new SettingRowAdapter();
        // A one-element array lets the lambda record the item while the local itself stays
        // effectively final.
        SettingEntity[] clicked = new SettingEntity[1];
        adapter.setItemClickListener((holder, position, item) -> {
            clicked[0] = item;
            // The listener is a Kotlin function returning Unit, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        SettingEntity about = new SettingEntity(R.drawable.ic_arrow_right, "关于我们", 0, null, null, false);
        adapter.submitList(Arrays.asList(new SettingEntity(R.drawable.ic_arrow_right, "清除缓存", 0, "2MB", null, false), about));
        // RecyclerView creates and binds rows only during layout; without measuring and laying out
        // at 1080 by 1920 it has no children to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        // The first row shows the 2MB given in its entity.
        assertEquals("2MB", ((TextView) list.getChildAt(0).findViewById(R.id.tvRightText)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("关于我们", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        assertNull(clicked[0]);
        second.performClick();
        assertEquals(about, clicked[0]);
    }

    @Test
    public void tradePasswordSubmitsOnlyWhenEntered() {
        Activity activity = activity();
        // One counter is shared by both dialogs, so it reads 0 after the empty one and 1 after the
        // typed one.
        int[] submits = new int[1];
        TradePasswordDialog empty = new TradePasswordDialog(activity, () -> {
            submits[0]++;
            return Unit.INSTANCE;
        });
        empty.show();
        empty.findViewById(R.id.btConfirm).performClick();
        assertEquals(0, submits[0]);
        // With no password the dialog stays open and shows the input_trade_password toast.
        assertTrue(empty.isShowing());
        assertEquals(activity.getString(R.string.input_trade_password), ShadowToast.getTextOfLatestToast());

        TradePasswordDialog typed = new TradePasswordDialog(activity, () -> {
            submits[0]++;
            return Unit.INSTANCE;
        });
        typed.show();
        ((EditText) typed.findViewById(R.id.etPassword)).setText("123456");
        typed.findViewById(R.id.btConfirm).performClick();
        assertEquals(1, submits[0]);
        assertEquals("123456", typed.getPassword());
        assertFalse(typed.isShowing());
    }
}
