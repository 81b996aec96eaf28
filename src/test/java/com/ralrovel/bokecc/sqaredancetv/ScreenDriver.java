package com.ralrovel.bokecc.sqaredancetv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.service.BasicService;
import com.ixdatia.server.StandInServer;
import com.pelraren.sdk.UserConstant;
import com.pelraren.user.LoginActivity;
import com.pelraren.user.UserCentreService;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Drives the screens as a TV user would. A screen is opened behind its integrity check: its
 * BaseActivity start (layout, views, requests) runs as onCreate runs it, and the screen's own
 * check after that start is not reached.
 */
public final class ScreenDriver {
    private ScreenDriver() {
    }

    public static <T extends BaseActivity> T open(Class<T> screen, Intent intent) throws Throwable {
        // A TV has no touch mode: focus moves with the remote.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        MethodHandles.privateLookupIn(screen, MethodHandles.lookup())
                .findSpecial(BaseActivity.class, "onCreate",
                        MethodType.methodType(void.class, Bundle.class), screen)
                .invoke(controller.get(), (Bundle) null);
        return controller.start().resume().visible().get();
    }

    /**
     * The user centre's stand-in (stubs/com/pelraren/user) installed on the box as its own app, as the
     * JIMI box has it: a version with the V2 service, its service bound by its action and its login
     * screen started by its action.
     */
    public static void installUserCentre() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo centre = new PackageInfo();
        centre.packageName = UserConstant.USER_CENTER;
        centre.versionCode = 120;
        centre.applicationInfo = new ApplicationInfo();
        centre.applicationInfo.packageName = UserConstant.USER_CENTER;
        packages.installPackage(centre);
        ComponentName service = new ComponentName(UserConstant.USER_CENTER, UserCentreService.class.getName());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(UserConstant.INTENT_TO_SERVICE));
        ComponentName login = new ComponentName(UserConstant.USER_CENTER, LoginActivity.class.getName());
        packages.addActivityIfNotPresent(login);
        IntentFilter loginFilter = new IntentFilter(UserConstant.INTENT_TO_LOGIN);
        loginFilter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(login, loginFilter);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(UserConstant.INTENT_TO_SERVICE).setPackage(UserConstant.USER_CENTER), service,
                Robolectric.setupService(UserCentreService.class).onBind(null));
    }

    /** Signs in by phone as the phone login screen does: the code the stand-in issued, then the user, token and open id kept. */
    public static UserInfo signIn(StandInServer server, String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasicService service = RxHelper.apiService();
        service.getPhoneCode(phone).execute();
        UserInfo user = service.loginPhoneCode(phone, server.verifyCodes.get(phone)).execute().body().getDatas();
        SharedPreferencesUtils.saveString(app, "wx_access_token", user.getToken());
        SharedPreferencesUtils.saveString(app, "wx_open_id", user.getOpenid());
        SqareApplication.mUserInfo = user;
        return user;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** A remote key on the screen's window as a box gives it: down, what its input stage does when no view takes it, up. */
    public static void press(Activity screen, int code) {
        Window window = screen.getWindow();
        View focus = window.getDecorView().findFocus();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        if (!window.getCallback().dispatchKeyEvent(down)) {
            moveFocus(window.getDecorView(), focus, code);
        }
        window.getCallback().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the device's input stage does with an arrow that no view handled: move the focus, or, with none,
     * give it to the window's first focusable view.
     */
    public static void moveFocus(View root, View focus, int code) {
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        if (direction != 0 && focus == null) {
            root.restoreDefaultFocus();
        } else if (direction != 0) {
            View target = focus.focusSearch(direction);
            if (target != null) {
                target.requestFocus(direction);
            }
        }
    }

    /** The shown text views under root with the given text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()
                && ((TextView) root).getText().toString().equals(text)) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    public static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** Clicks the first shown text. */
    public static void click(View root, String text) {
        click(texts(root, text).get(0));
    }

    /** Clicks the view, or the nearest clickable view around it. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
