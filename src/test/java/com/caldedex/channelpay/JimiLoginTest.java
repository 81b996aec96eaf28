package com.caldedex.channelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.server.StandInServer;
import com.pelraren.pay.sdk.v2.R;
import com.pelraren.pay.sdk.v2.module.pay.list.GiMiCashierActivity;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;
import com.pelraren.pay.sdk.v2.module.user.UserInfoManager;
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager;
import com.pelraren.sdk.GMUserManagerProxy;
import com.pelraren.sdk.UserConstant;
import com.pelraren.user.LoginActivity;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.MockCashierActivity;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * JIMI login: with no user centre on the device the answer is "not signed in"; with the user
 * centre's stand-in, its answer after a sign-in reaches the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class JimiLoginTest {
    private StandInServer server;

    @Before
    public void userCentreClientOfThisTest() throws Exception {
        // Statics outlive a test: the user-centre client is built anew, on this test's Application.
        UserInfoManager users = UserInfoManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        users.release();
        Field context = UserInfoManager.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(users, RuntimeEnvironment.getApplication());
    }

    @After
    public void userCentreGone() throws Exception {
        // The next test starts on the default channel, with no user centre.
        UserInfoManager.Companion.getInstance(RuntimeEnvironment.getApplication()).release();
        Field versionCode = GMUserManagerProxy.class.getDeclaredField("versionCode");
        versionCode.setAccessible(true);
        versionCode.setInt(null, -1);
        SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_WEIXIN;
        SqareApplication.mUserInfo = null;
        EventBus.getDefault().removeAllStickyEvents();
        if (server != null) server.stop();
    }

    @Test
    public void loginAndItsCheckAnswerNotSignedIn() throws Exception {
        Channelinit.INSTANCE.initJIMISDK(RuntimeEnvironment.getApplication());
        List<GimiUserInfo> answers = new ArrayList<>();
        Channelinit.INSTANCE.jimiLogin(user -> {
            answers.add(user);
            return Unit.INSTANCE;
        });
        PelrarenUserManager.INSTANCE.fetchUserInfo();
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        // The start's check of the login (the splash screen on JIMI) answers the same.
        Channelinit.INSTANCE.jimiCheckLogin(user -> {
            answers.add(user);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && answers.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void theUserCentresSignInOpensTheCashierForTheBoxAccount() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_JIMI;
        ScreenDriver.installUserCentre();
        Channelinit.INSTANCE.initJIMISDK(app);
        // A guest's VIP button asks the user centre to log in: its login screen opens.
        IntentUtils.startJimiMockCashierActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ScreenDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(),
                app.getPackageManager().resolveActivity(login, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Robolectric.buildActivity(LoginActivity.class, login).setup();

        // Signed in there, the box's account is handed on and the cashier opens (behind its check) with it.
        ScreenDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashierIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MockCashierActivity.class.getName(), cashierIntent.getComponent().getClassName());
        ActivityController<MockCashierActivity> controller = Robolectric.buildActivity(MockCashierActivity.class, cashierIntent);
        MethodHandles.privateLookupIn(MockCashierActivity.class, MethodHandles.lookup())
                .findSpecial(GiMiCashierActivity.class, "onCreate", MethodType.methodType(void.class, Bundle.class), MockCashierActivity.class)
                .invoke(controller.get(), (Bundle) null);
        controller.start().resume().visible();
        TextView name = controller.get().findViewById(R.id.tvName);
        ScreenDriver.waitFor(() -> name.getText().toString().equals("电视用户"));
        // Leaving the cashier ends its pay poll, which would go on against later tests' servers.
        controller.pause().stop().destroy();
    }
}
