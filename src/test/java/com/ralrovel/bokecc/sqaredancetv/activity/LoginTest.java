package com.ralrovel.bokecc.sqaredancetv.activity;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.texts;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

/** Login by the account QR that a phone scans, by phone code, and logout in my space. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
        // mUserInfo is static and outlives a test, so each test starts signed out.
        SqareApplication.mUserInfo = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedQrLogsInMySpaceShowsTheNameAndLogoutReturnsToGuest() throws Throwable {
        WXLoginActivity login = ScreenDriver.open(WXLoginActivity.class, new Intent(app, WXLoginActivity.class)
                .putExtra(WXLoginActivity.LOGIN_BY_WX_PUB, WXLoginActivity.LOGIN_BY_WX_PUB));
        ImageView qr = login.findViewById(R.id.imgQrcode);
        // The QR image arrives after the screen starts; the drawable is null until then.
        waitFor(() -> qr.getDrawable() != null);
        // A phone reads the code and opens its page as the WeChat user 舞友.
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Pixels are copied out as ARGB ints, the form RGBLuminanceSource takes; the decoded text
        // is the page URL.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String page = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The name is URL-encoded as UTF-8 and appended; opening and closing the stream is all the
        // server needs to record the scan.
        new URL(page + "&name=" + URLEncoder.encode("舞友", "UTF-8")).openStream().close();
        // The status poll (every 5 s) sees the scan, fetches the user and closes the screen.
        within(12, login::isFinishing);
        // RESULT_OK is what tells the screen's caller that login succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The system destroys the finished screen, which ends its poll.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);

        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity home = controller.get();
        // startsWith lets the nickname view carry more text after the name.
        within(10, () -> shown(home, R.id.tv_nickname)
                && ((TextView) home.findViewById(R.id.tv_nickname)).getText().toString().startsWith("舞友"));
        click(home.findViewById(R.id.rl_me_exit));
        click(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录").get(0));
        // After logout the guest view must be shown and the signed-in block hidden.
        within(5, () -> shown(home, R.id.tv_user_no_login) && !shown(home, R.id.ll_user_login));
        // Neither the open id nor the token that names the user to the backend is left.
        assertEquals("", SharedPreferencesUtils.getString(home, "wx_open_id") + SharedPreferencesUtils.loadWXToken(home));
        controller.pause().stop().destroy();
    }

    @Test
    public void phoneCodeLogsInAndAWrongCodeShowsTheError() throws Throwable {
        PhoneLoginActivity login = ScreenDriver.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        View keypad = login.findViewById(R.id.grid_keyboard);
        // The keypad's keys are filled in after the screen starts, so the test waits for the
        // confirm key to exist.
        waitFor(() -> !texts(keypad, "确认").isEmpty());
        // Eleven digits are typed with no confirm press, then the back-to-key view moves on to the
        // code step.
        type(keypad, "13812345678");
        click(login.findViewById(R.id.cl_back_to_key));
        waitFor(() -> shown(login, R.id.ll_phone_code));
        String code = server.verifyCodes.get("13812345678");
        // A wrong code is any six digits unlike the real one: 111111 if the code is 000000, else
        // 000000.
        type(keypad, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "登录失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        // Six presses of 删除 clear the six-digit wrong code before the right one is typed.
        for (int i = 0; i < 6; i++) type(keypad, "删除");
        type(keypad, code);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Phone login must store the signed-in user's open id under wx_open_id.
        assertEquals(SqareApplication.mUserInfo.getOpenid(), SharedPreferencesUtils.getString(login, "wx_open_id"));
    }

    /** Presses the keypad's keys: each digit, then 确认 (or a single key given by its label). */
    private static void type(View keypad, String keys) {
        // Anything that isn't all digits is one key label, such as 删除, clicked once.
        if (!keys.matches("\\d+")) {
            click(texts(keypad, keys).get(0));
            return;
        }
        for (char key : keys.toCharArray()) click(texts(keypad, String.valueOf(key)).get(0));
        // An 11-digit phone number is entered without confirming; any other length, such as a
        // 6-digit code, ends with 确认.
        if (keys.length() != 11) click(texts(keypad, "确认").get(0));
    }

    private static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        // isShown is false unless the view and all its ancestors are visible.
        return view != null && view.isShown();
    }

    private static void within(int seconds, BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper, then sleeps 100 ms, so 12 seconds gives up to 120
        // rounds. A final idle and check run even after the last round, and the assertion fails if
        // the condition never held.
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
