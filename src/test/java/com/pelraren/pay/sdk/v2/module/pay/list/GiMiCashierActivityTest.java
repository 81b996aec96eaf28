package com.pelraren.pay.sdk.v2.module.pay.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.server.StandInServer;
import com.pelraren.pay.sdk.v2.R;
import com.pelraren.pay.sdk.v2.module.activation.ActivationChannel;
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager;
import com.ralrovel.bokecc.sqaredancetv.activity.MockCashierActivity;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A guest opens the cashier: products from the backend, a QR for the chosen one, no payment; the activation-code dialog. */
@RunWith(RobolectricTestRunner.class)
public class GiMiCashierActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void guestSeesProductsAndAnUnpaidQrCode() throws Throwable {
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
        // A sticky event is all that a payment leaves: none from earlier tests.
        EventBus.getDefault().removeAllStickyEvents();
        PelrarenUserManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The JIMI channel's cashier, opened behind its integrity check (which refuses and exits).
        ActivityController<MockCashierActivity> controller = Robolectric.buildActivity(MockCashierActivity.class);
        MockCashierActivity cashier = controller.get();
        MethodHandles.privateLookupIn(MockCashierActivity.class, MethodHandles.lookup())
                .findSpecial(GiMiCashierActivity.class, "onCreate", MethodType.methodType(void.class, Bundle.class), MockCashierActivity.class)
                .invoke(cashier, (Bundle) null);
        controller.start().resume().visible();

        RecyclerView products = cashier.findViewById(R.id.rvProducts);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        // Not signed in: the user centre is absent, so the cashier shows a guest.
        assertNull(PelrarenUserManager.INSTANCE.getUserInfo().getValue());

        products.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1920, 360);
        products.getChildAt(1).requestFocus();
        View tip = cashier.findViewById(R.id.tvQRCodeTip);
        waitFor(() -> server.logs.stream().anyMatch(l -> l.startsWith("vip/productQrCode")));
        waitFor(() -> tip.getVisibility() == View.INVISIBLE);
        // The guest's QR polls the login state, which stays signed out; nothing is paid.
        waitFor(() -> server.logs.stream().anyMatch(l -> l.startsWith("user/loginStatus")));
        assertNull(EventBus.getDefault().getStickyEvent(EventBusBean.class));
        assertEquals(View.INVISIBLE, cashier.findViewById(R.id.ivQrcodeExpired).getVisibility());
        // Leaving the cashier ends its polls, which would go on against later tests' servers.
        controller.pause().stop().destroy();
    }

    @Test
    public void theActivationDialogShowsWithItsInputFocused() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivationChannel dialog = new ActivationChannel(screen);
        dialog.show();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.etInput).isFocused());
    }
}
