package com.caldedex.channelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JIMI login with no user centre on the device: the answer is "not signed in". */
@RunWith(RobolectricTestRunner.class)
public class JimiLoginTest {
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
}
