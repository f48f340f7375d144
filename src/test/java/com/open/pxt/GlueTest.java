/*
 * Checks the wiring the app gets at start-up rather than any feature. It covers the application's
 * generated component and injected ad helper, injection into an activity and a fragment attached
 * to it, and ARouter's path table turning a route into an activity intent with its extras. Each
 * test runs under AppRule, so the StubServer is up and ARouter's static instance is destroyed
 * afterwards.
 */
package com.open.pxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.component.AppComponentImpl;
import com.alibaba.android.arouter.launcher.ARouter;
import com.open.pxt.page.common.AppAdActivity;
import com.open.pxt.page.main.TaskFragment;
import com.open.pxt.vm.AppVm;
import com.open.pxt.vm.SettingVm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Hilt component and the ARouter tables. */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void appStartsWithItsComponent() {
        App application = (App) RuntimeEnvironment.getApplication();
        assertTrue(application.generatedComponent() instanceof AppComponentImpl);
        assertNotNull(application.mAdHelper);
    }

    @Test
    public void activityAndFragmentGetTheirViewModelAndAdHelper() {
        AppAdActivity activity = Robolectric.buildActivity(AppAdActivity.class).setup().get();
        assertTrue(activity.getViewModel() instanceof AppVm);
        assertNotNull(activity.mAdHelper);
        TaskFragment fragment = new TaskFragment();
        // commitNow attaches the fragment synchronously, so its view model and ad helper are in
        // place before the assertions below run.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        assertTrue(fragment.getViewModel() instanceof SettingVm);
        assertNotNull(fragment.mAdHelper);
    }

    @Test
    public void arouterOpensAnActivityByPathWithItsExtras() {
        Application application = RuntimeEnvironment.getApplication();
        // The route is started from the application rather than an activity, so the started intent
        // is read back from the application's shadow.
        ARouter.getInstance().build("/app/common/ad").withString("type", "video").navigation(application);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(AppAdActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is fed into a fresh activity, so this checks that the page reads the "type"
        // extra into adType, not just that the intent carries it.
        assertEquals("video", Robolectric.buildActivity(AppAdActivity.class, intent).setup().get().adType);
    }
}
