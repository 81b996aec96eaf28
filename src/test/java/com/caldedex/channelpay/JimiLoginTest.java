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
    public void loginAnswersNotSignedIn() throws Exception {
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
    }
}
