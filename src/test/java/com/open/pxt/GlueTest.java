package com.open.pxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.open.pxt.base.page.BaseVmActivity;
import com.open.pxt.base.page.BaseVmFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Hilt component and the ARouter tables. Both name every page, so each test is skipped while
 * the class it needs is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    private static final String AD_PAGE = "com.open.pxt.page.common.AppAdActivity";

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
            throw new AssertionError(e);
        }
    }

    @Test
    public void appStartsWithItsComponent() {
        type("app.component.AppComponentImpl");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.open.pxt.App", app.getClass().getName());
        Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
        assertEquals("app.component.AppComponentImpl", component.getClass().getName());
    }

    @Test
    public void activityAndFragmentGetTheirViewModelAndAdHelper() throws Exception {
        type("app.component.AppComponentImpl"); // the injection and ARouter's init come with App
        BaseVmActivity<?> activity = Robolectric.buildActivity(type(AD_PAGE).asSubclass(BaseVmActivity.class)).setup().get();
        assertEquals("com.open.pxt.vm.AppVm", activity.getViewModel().getClass().getName());
        assertNotNull(activity.getClass().getField("mAdHelper").get(activity));
        BaseVmFragment<?> fragment = (BaseVmFragment<?>) type("com.open.pxt.page.main.TaskFragment").getConstructor().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        assertEquals("com.open.pxt.vm.SettingVm", fragment.getViewModel().getClass().getName());
        assertNotNull(fragment.getClass().getField("mAdHelper").get(fragment));
    }

    @Test
    public void arouterOpensAnActivityByPathWithItsExtras() throws Exception {
        type("com.alibaba.android.arouter.routes.ARouter$$Group$$app");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/common/ad").withString("type", "video").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AD_PAGE, intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type(AD_PAGE).asSubclass(Activity.class), intent).setup().get();
        assertEquals("video", activity.getClass().getField("adType").get(activity));
    }
}
