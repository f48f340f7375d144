package com.open.pxt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.network.retrofit.ApiFactory;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): mvn -q test -Pstart. Starts the stand-in server and points the app
 * at it, creates the App, installs the manifest's content providers (the libraries' initializers,
 * which a device runs as the process starts and Robolectric leaves out), launches the manifest's
 * launcher activity and runs the main looper as time passes (holding the clock while the app's
 * requests are in flight), agreeing to the first-run privacy dialog; follows each activity the
 * app starts, prints the screen on top with its visible texts (and the latest toast, new notifications) and writes a
 * PNG of each screen under target/screens/.
 * -Dapp.seconds=N: how long each screen runs (default 6).
 * -Dapp.steps="step; step; ...": what a user then does, in order, on the screen on top:
 *   login:PHONE (log in by phone with the code the server issued), open:/route (or /route?name=value&... for
 *   the page's string extras), tap:viewId (a finger's down and up on the view, pressed while clicked; on a view
 *   that takes no clicks, such as a banner, on what lies under the finger;
 *   tap:android:button1 for a framework id, e.g. an AlertDialog's buttons; tap:TEXT for a row without an id, by
 *   the text it shows; tap:LISTID#N for the N-th row of a list), type:viewId=text (text "@sms:PHONE" is
 *   the last code the server issued, "@paste" the clipboard's text), back (the back key, through the page's
 *   own back handling into its finish(); back:N: N times in a row), pull (a finger drags the screen down and
 *   lets go: pull-to-refresh, whose spinner ends in the refresh listener as it is drawn), wait:seconds,
 *   walk:N (the phone's step counter counts N steps more), release:N (the server publishes version N).
 * A page's permission request is allowed, as a user would, the services the app starts run, the screen on top
 * is drawn as time passes (its views' animations run), and the gallery holds one small plain picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = AppLauncher.DeviceBack.class)
public class AppLauncher {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Controllers of the running activities, in start order; the last one is the screen on top.
     * start() pushes and settle() pops.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Activities started for a result; when one closes, its result goes to the activity below it.
     */
    private final List<Activity> forResult = new ArrayList<>();
    /**
     * One controller per service class name, so a second start of the same service reuses it
     * instead of creating it again.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    /**
     * The counter's last reading; 0 means none has been sent yet.
     */
    private float stepsSinceBoot;
    /**
     * The permission request already answered, compared by identity, so one request is granted
     * only once.
     */
    private ShadowActivity.PermissionsRequest asked;
    private final Set<Notification> notified = new HashSet<>();
    private int screens;
    /**
     * The toast already printed, compared by identity.
     */
    private android.widget.Toast toast;

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowView.setUseRealViewAnimations(true); // a view's animation runs as the view is drawn, not on a timer of its own
        // Clears the screenshots of an earlier run, since numbering starts again at 1; listFiles
        // gives null when the folder does not exist yet.
        File[] old = new File("target/screens").listFiles();
        if (old != null) for (File f : old) f.delete();
        System.out.println("[app] application " + application.getClass().getName() + ", server " + app.getServer().baseUrl());
        // Each provider class named in the manifest must be on the classpath, or Class.forName
        // throws and the run stops before launch.
        for (ProviderInfo info : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        shadowOf(application.getSystemService(SensorManager.class)).addSensor(stepCounter); // the phone's step counter
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY); // the phone's gallery, with one picture
        // A request code of -1 marks a start that wants no result.
        start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()), -1);
        // An unset property splits into one empty step, which is skipped like any blank one.
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.isBlank()) perform(step.trim());
        }
    }

    /**
     * Back as on a device: a page's back ends in its own finish(), so what the page does there (its result) is done;
     * Robolectric's own stand-in only marks the page finished.
     */
    @Implements(Activity.class)
    public static class DeviceBack extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            // Calls the real finish(), so a page's own finish() override runs and sets its result.
            realActivity.finish();
        }
    }

    /**
     * The phone's media store, whose gallery holds one small plain picture made at start: a query (the picture
     * picker's) gets that picture's row, with the columns it asks for; a page after the first is empty. The
     * picture is 480 pixels square, over the 1 KB below which the picker leaves a file out.
     */
    public static class Gallery extends ContentProvider {
        private File picture;

        @Override
        public boolean onCreate() {
            picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picture.png");
            picture.getParentFile().mkdirs();
            Bitmap plain = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.LTGRAY);
            try (FileOutputStream fos = new FileOutputStream(picture)) {
                // PNG is lossless, so the quality argument is ignored.
                plain.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
            // A paged query carries its limit as SQL text. Only the first page, ending in " offset
            // 0", gets the row. For example "40 offset 40" gets an empty cursor, so paging stops.
            // A query with no limit gets the row.
            String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (limit != null && !limit.endsWith(" offset 0")) return new MatrixCursor(projection);
            return query(uri, projection, null, null, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Values for the columns a media query may ask for; a column missing here gets null in
            // the row.
            Map<String, Object> columns = new HashMap<>();
            columns.put("_id", 1L);
            columns.put("_data", picture.getPath());
            columns.put("_display_name", picture.getName());
            columns.put("_size", picture.length());
            columns.put("mime_type", "image/png");
            columns.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            columns.put("width", 480);
            columns.put("height", 480);
            columns.put("duration", 0);
            columns.put("bucket_id", 1L);
            columns.put("bucket_display_name", Environment.DIRECTORY_PICTURES);
            // lastModified is in milliseconds and date_added in seconds, so 5500 ms becomes 5.
            columns.put("date_added", picture.lastModified() / 1000);
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            // The row follows the order of the projection, which must not be null because the loop
            // walks it.
            for (String column : projection) row.add(columns.get(column));
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Always opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery takes no writes: an insert gives no row, and deletes and updates change
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void perform(String step) throws Exception {
        System.out.println("[app] step " + step);
        // Splits at the first colon only, so an argument may hold colons, as in
        // "tap:android:button1" or "type:x=@sms:PHONE".
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "login":
                // The order matters: btVerifyCode must ask the server for a code before "@sms:"
                // reads it. Each step settles before the next one.
                for (String s : new String[]{"open:/app/login", "tap:llCheck", "tap:btPhoneLogin", "type:etPhoneNumber=" + arg,
                        "tap:btVerifyCode", "type:etVerifyCode=@sms:" + arg, "tap:btPhoneLogin"}) perform(s);
                // Every inner step has already settled, so there is no second settle here.
                return;
            case "open":
                String[] pathQuery = arg.split("\\?", 2);
                Postcard postcard = ARouter.getInstance().build(pathQuery[0]);
                if (pathQuery.length > 1) {
                    // Each pair must contain "=", or the [1] index throws. A value keeps any
                    // further "=", and nothing is URL-decoded.
                    for (String pair : pathQuery[1].split("&")) postcard.withString(pair.split("=", 2)[0], pair.split("=", 2)[1]);
                }
                // Navigates from the top activity, so the start is recorded on that activity's
                // shadow, where settle() looks for it.
                postcard.navigation(top());
                break;
            case "tap": // tap:LISTID#N taps the list's N-th row
                String[] listRow = arg.split("#", 2);
                // N counts from 1.
                touch(listRow.length > 1 ? row((RecyclerView) view(listRow[0]), Integer.parseInt(listRow[1])) : view(arg));
                break;
            case "type":
                String[] kv = arg.split("=", 2);
                // "@sms:" is 5 characters long, so substring(5) is the phone number. The argument
                // must contain "=".
                String text = kv[1].startsWith("@sms:") ? app.getServer().lastSmsCode(kv[1].substring(5)) : kv[1];
                // The clipboard must hold a clip, or this throws.
                if (text.equals("@paste")) text = top().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
                ((TextView) view(kv[0])).setText(text);
                // Returns without settle(): typing spends no screen time and takes no screenshot,
                // so several fields can be filled in a row.
                return;
            case "back": // back:N presses back N times in a row
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    // Activity acts on the back key's up only after it has seen the down, so both
                    // are sent.
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                }
                break;
            case "pull": // a finger pulls the screen down from near its top: pull-to-refresh
                View screen = top().getWindow().getDecorView();
                long down = SystemClock.uptimeMillis();
                float x = screen.getWidth() / 2f;
                // Down at y 300, seven moves and up at 1100. The event times are down + y/10, from
                // 30 to 110 ms, so an 800-pixel drag takes 80 ms.
                for (int y = 300; y <= 1100; y += 100) {
                    int action = y == 300 ? MotionEvent.ACTION_DOWN : y == 1100 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + y / 10, action, x, y, 0));
                }
                break;
            case "walk":
                if (stepsSinceBoot == 0) { // the counter's first reading is where counting starts
                    // For example, a first walk:50 sends 1000 and then 1050.
                    feedStepCounter(stepsSinceBoot = 1000);
                    Thread.sleep(600);
                }
                feedStepCounter(stepsSinceBoot += Integer.parseInt(arg));
                break;
            case "release": // the server publishes version N, with an APK
                // The body is always the same bytes; only the version number varies.
                app.getServer().publishApk(Integer.parseInt(arg), "placeholder APK".getBytes());
                break;
            case "wait":
                runFor(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step except login and type ends here.
        settle();
    }

    /** Creates the activity, then follows the app as it runs until no new activity starts. */
    private void start(Intent intent, int requestCode) throws Exception {
        // The intent must name a component that is an Activity class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (requestCode >= 0) forResult.add(top());
        settle();
    }

    /**
     * Shows the screen two seconds in, lets it run, closes the finished activities (one started for a result hands
     * its result to the activity below it, as on a device), then follows the activity started, if any.
     */
    private void settle() throws Exception {
        // With the default of 6 s, the screenshot comes 2 s in and 4 s more follow; below 2 s no
        // more time runs.
        runFor(2);
        show();
        runFor(Math.max(0, Long.getLong("app.seconds", 6L) - 2));
        // Kept before popping, so a start made by a page that then finished itself is still found.
        Activity shown = stack.isEmpty() ? null : top();
        while (!stack.isEmpty() && top().isFinishing()) {
            // Pops only from the top; a finishing activity below an open one waits until it
            // becomes the top.
            Activity done = stack.remove(stack.size() - 1).destroy().get();
            // remove() is true only for an activity started for a result. Its result goes to the
            // new top, together with the intent that started it.
            if (forResult.remove(done) && !stack.isEmpty()) {
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
        ShadowActivity.IntentForResult next = shown == null ? null : shadowOf(shown).getNextStartedActivityForResult();
        // Draining the application's queue keeps AppRule.nextStarted from returning a start
        // already followed.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start, as the application saw it
        // Only explicit starts are followed. start() settles again, so a chain of starts recurses
        // once per activity.
        if (next != null && next.intent.getComponent() != null) start(next.intent, next.requestCode);
        else if (stack.isEmpty() || top() != shown) show();
    }

    private Activity top() {
        // Throws on an empty stack; callers that may run after the app ends check isEmpty first.
        return stack.get(stack.size() - 1).get();
    }

    private View view(String idName) {
        Activity activity = top();
        // "pkg:name" looks the id up in that package, e.g. "android:button1"; a plain name uses
        // the app's package. getIdentifier gives 0 for an unknown name.
        String[] pkgName = idName.split(":", 2);
        int id = pkgName.length > 1 ? activity.getResources().getIdentifier(pkgName[1], "id", pkgName[0])
                : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // The dialog is searched first, since it lies over the activity.
        Dialog dialog = dialogOf(activity);
        View found;
        if (id == 0) { // a row without an id of its own: tapped by its text
            found = dialog != null ? byText(dialog.getWindow().getDecorView(), idName) : null;
            if (found == null) found = byText(activity.getWindow().getDecorView(), idName);
        } else {
            found = dialog != null ? dialog.findViewById(id) : null;
            if (found == null) found = activity.findViewById(id);
        }
        if (found == null) throw new IllegalStateException("no view " + idName + " on " + activity.getClass().getSimpleName());
        return found;
    }

    /**
     * A finger's touch on the middle of the view itself (not a child under it), or, on a view that takes no clicks (a
     * banner), on what lies there: down, then up, so it is pressed while it is clicked.
     */
    private static void touch(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (MotionEvent event : new MotionEvent[]{MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0)}) {
            // A clickable view gets the events on its own onTouchEvent, so a child under its
            // middle cannot take the click; otherwise they are dispatched down to whatever lies
            // there.
            if (view.isClickable()) view.onTouchEvent(event);
            else view.dispatchTouchEvent(event);
        }
    }

    /** The list's N-th row (from 1), scrolled into sight as a finger would. */
    private static View row(RecyclerView list, int n) {
        // Scrolls and idles first, so the row is laid out and has a holder. An N past the list's
        // end leaves no holder and throws.
        list.scrollToPosition(n - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n - 1);
        if (holder == null) throw new IllegalStateException("no row " + n + " in the list");
        return holder.itemView;
    }

    private void runFor(long seconds) throws Exception {
        // Measured on the wall clock. Each pass also moves the looper clock 200 ms while sleeping
        // at least 50 ms, so app time can run ahead of real time.
        long end = System.currentTimeMillis() + 1000L * seconds;
        while (System.currentTimeMillis() < end) {
            long answered = System.currentTimeMillis() + 5000;
            // While calls are in flight, for up to 5 s of real time, the looper runs without
            // advancing its clock, so the app's timers do not fire before the answer comes.
            while (ApiFactory.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < answered) {
                shadowOf(Looper.getMainLooper()).idle(); // the main thread runs on, the clock waits for the answer
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            drawFrame();
            agreeToPolicy();
            allowPermissions();
            startServices();
            Thread.sleep(50);
        }
    }

    /**
     * The phone draws the screen on top (and its dialog) as time passes, at the frame's drawing time, which runs their
     * views' animations to their end (the refresh spinner's, whose end calls the refresh listener).
     */
    private void drawFrame() {
        if (stack.isEmpty()) return;
        Dialog dialog = dialogOf(top());
        for (View window : dialog == null ? List.of(top().getWindow().getDecorView())
                : List.of(top().getWindow().getDecorView(), dialog.getWindow().getDecorView())) {
            // Reads the framework's internal fields by name. A window that is not attached has
            // none and is skipped.
            Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
            if (attachInfo == null) continue;
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis()); // as the device's frame sets it
            Picture frame = new Picture();
            window.draw(frame.beginRecording(Math.max(1, window.getWidth()), Math.max(1, window.getHeight())));
            frame.endRecording();
        }
    }

    private void feedStepCounter(float reading) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[]{reading}).setTimestamp(1).build());
    }

    /** A page asks for runtime permissions: the user allows them on the system's dialog. */
    private void allowPermissions() {
        ShadowActivity.PermissionsRequest request = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == asked) return;
        asked = request;
        System.out.println("[app] allows " + String.join(", ", request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // Delivered straight to the top page's callback, with its own request code, as the system
        // does after the dialog.
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Runs the services the app starts: created once, then each start is a start command. */
    private void startServices() throws Exception {
        // Drains every start queued since the last pass.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                System.out.println("[app] service " + name);
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            // Each start uses flags 0 and start id 1.
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
    }

    /** The first run asks to agree to the privacy policy: the screen is kept, then 同意 is tapped. */
    private void agreeToPolicy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return;
        View agree = byText(dialog.getWindow().getDecorView(), "同意");
        if (agree != null) {
            // Taken before the tap, so the policy dialog is recorded.
            snapshot(dialog.getWindow().getDecorView(), "dialog");
            agree.performClick();
        }
    }

    /** The clickable view that shows this text, or holds a child that does. */
    private static View byText(View v, String text) {
        // Invisible subtrees are skipped. The search is depth-first, and the first match in child
        // order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("[app] the app has ended");
            return;
        }
        Activity activity = top();
        snapshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        Dialog dialog = dialogOf(activity);
        if (dialog != null) snapshot(dialog.getWindow().getDecorView(), "dialog");
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (notified.add(n)) {
                System.out.println("[app]   notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("[app]   toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** The latest dialog, if it is showing over this activity. */
    private static Dialog dialogOf(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null || !dialog.isShowing() ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && owner != activity) owner = ((ContextWrapper) owner).getBaseContext();
        // A dialog over another activity counts as none.
        return owner == activity ? dialog : null;
    }

    private void snapshot(View root, String name) {
        // Numbers run through the whole run, so files such as "3-dialog.png" sort in the order
        // they were shown.
        screens++;
        System.out.println("[app] screen " + screens + ": " + name);
        dump(root);
        // createBitmap rejects a zero width or height, which a window has before layout, so each
        // side is at least 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + screens + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[app]   screenshot " + out.getPath());
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only visible, non-empty texts are printed, in tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[app]   \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
