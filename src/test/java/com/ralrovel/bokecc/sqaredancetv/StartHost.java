package com.ralrovel.bokecc.sqaredancetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The start command (README): the program under Robolectric as a TV box would run it. The
 * Application from the manifest is up when this runs; the host starts the backend stand-in at the
 * setting's address, opens the manifest's launcher activity (or the activity that resolves the
 * VIEW intent of -Dlink), then plays the remote-control keys of -Dkeys (comma separated KeyEvent
 * names without KEYCODE_, or text=... for the focused text field) on the top window, printing the
 * screen after each step and following every activity the app opens. As on a box: no touchscreen
 * and no touch mode, results handed back, the app's services bound for real, absent ones failing
 * to bind, permission prompts accepted. The default test run skips it (pom); run it with
 * mvn -o -q test -Dtest=StartHost -Dkeys=DPAD_CENTER,BACK.
 * The app's storage is kept in target/start-host-data from one run to the next, as on a device;
 * delete that folder for a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi-notouch", shadows = StartHost.BoxContext.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartHost {

    private static final Path KEPT = Paths.get("target", "start-host-data");

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** What each open activity was started with, for handing its result back. */
    private final Map<Activity, ShadowActivity.IntentForResult> startedFor = new HashMap<>();
    private CharSequence lastToast;

    /** A box binds only services that are there: one that nothing resolves fails, with no callback. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class BoxContext extends ShadowContextImpl {
        @Override
        @Implementation
        protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
            return RuntimeEnvironment.getApplication().getPackageManager().resolveService(service, 0) != null
                    && super.bindService(service, connection, flags);
        }
    }

    @Test
    public void run() throws Exception {
        // The storage goes back in place before the Application starts.
        Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir");
        copy(KEPT, data);
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        server.keepIn(KEPT.resolveSibling("start-host-backend.json"));
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // As on a device, the public Download folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toPath().getParent());
        // The other apps on the box that the program talks to: the JIMI box's user centre.
        ScreenDriver.installUserCentre();
        try {
            // A link that another app opens, or the launcher's start: the activity its filter names.
            String link = System.getProperty("link", "");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (link.isEmpty()) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
                launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            start(new ShadowActivity.IntentForResult(link.isEmpty() ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(link)), -1));
            screen("start");
            String keys = System.getProperty("keys", "");
            for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
                if (stack.isEmpty()) {
                    break;
                }
                press(key.trim());
                screen(key.trim());
            }
        } finally {
            server.stop();
            Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
            copy(data, KEPT);
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Opens the activity that the intent names or resolves to; the system's pages answer as a user who accepts. */
    private void start(ShadowActivity.IntentForResult started) throws ClassNotFoundException {
        Intent intent = started.intent;
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            System.out.println("== system: permission granted: " + String.join(", ", names));
            shadowOf(stack.peek().get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            return;
        }
        if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            shadowOf(packageManager).setCanRequestPackageInstalls(true);
            System.out.println("== system settings: install unknown apps allowed for " + intent.getData());
            if (started.requestCode >= 0) {
                shadowOf(stack.peek().get()).receiveResult(intent, Activity.RESULT_OK, null);
            }
            return;
        }
        if (intent.getComponent() == null) {
            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                System.out.println("== no activity for " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                        + (intent.getPackage() != null ? " in " + intent.getPackage() : ""));
                return;
            }
            intent = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        open(intent, started);
    }

    private void open(Intent intent, ShadowActivity.IntentForResult started) throws ClassNotFoundException {
        // Another app's screen is named with its package.
        String name = intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())
                ? intent.getComponent().getShortClassName() : intent.getComponent().flattenToShortString();
        Bundle extras = intent.getExtras();
        System.out.println("== opens " + name + (intent.getData() != null ? " " + intent.getData() : "")
                + (extras == null ? "" : " " + extras.keySet().stream().map(k -> k + "=" + extras.get(k)).collect(Collectors.joining(", "))));
        ActivityController<? extends Activity> controller = null;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(controller);
            startedFor.put(controller.get(), started);
            controller.setup();
        } catch (Throwable t) {
            System.out.println("== " + name + " failed to start: " + t);
            stack.remove(controller);
        }
        settle();
    }

    /** Lets the clock run and the network answer, following the activities started or finished. */
    private void settle() throws ClassNotFoundException {
        for (int i = 0; i < 40 && !stack.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
            Activity top = stack.peek().get();
            computeScroll(top.getWindow().getDecorView());
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                ShadowActivity.IntentForResult asked = startedFor.remove(top);
                if (next == null && !stack.isEmpty()) {
                    // The result goes back to the screen that asked for it, before it resumes.
                    stack.peek().restart();
                    if (asked.requestCode >= 0) {
                        shadowOf(stack.peek().get()).receiveResult(asked.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    }
                    stack.peek().resume();
                }
            }
            if (next != null) {
                start(next);
                return;
            }
        }
    }

    /** What a frame's drawing does on a device: a scroll that animates (pager, scroll view) takes its step. */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The window in front: the newest dialog shown over the top activity, else the activity's own. */
    private Window topWindow() {
        Activity top = stack.peek().get();
        Window front = top.getWindow();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == top) {
                front = dialog.getWindow();
            }
        }
        return front;
    }

    private void press(String key) throws ClassNotFoundException {
        Window window = topWindow();
        View root = window.getDecorView();
        View focus = root.findFocus();
        if (key.startsWith("text=")) {
            if (focus instanceof EditText) {
                ((EditText) focus).append(key.substring(5));
            } else {
                System.out.println("== no text field has focus");
            }
            settle();
            return;
        }
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        if (!window.getCallback().dispatchKeyEvent(down)) {
            ScreenDriver.moveFocus(root, focus, code);
        }
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        if (!stack.isEmpty()) {
            window.getCallback().dispatchKeyEvent(up);
        }
        settle();
    }

    private void screen(String step) {
        System.out.println("---- after " + step);
        if (stack.isEmpty()) {
            System.out.println("the app is closed");
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("activity " + activity.getClass().getSimpleName());
        View content = activity.findViewById(android.R.id.content);
        print(content, 1);
        Window window = topWindow();
        if (window != activity.getWindow()) {
            System.out.println("dialog " + window.getCallback().getClass().getSimpleName());
            print(window.getDecorView().findViewById(android.R.id.content), 1);
        }
        // The view tree's focus (Activity.getCurrentFocus answers none in this host).
        View focus = window.getDecorView().findFocus();
        System.out.println("focus " + describe(focus));
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("toast " + toast);
            lastToast = toast;
        }
    }

    private void print(View view, int depth) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean named = view.getId() != View.NO_ID || view instanceof TextView || !(view instanceof ViewGroup);
        if (named && view.getId() != android.R.id.content) {
            System.out.println("  ".repeat(depth) + describe(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text + (view.isFocused() ? " [focus]" : "");
    }
}
