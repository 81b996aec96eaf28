package com.pelraren.pay.sdk.v2.module.pay.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.server.StandInServer;
import com.pelraren.pay.sdk.v2.R;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A guest opens the cashier: products from the backend, a QR for the chosen one, no payment. */
@RunWith(RobolectricTestRunner.class)
public class GiMiCashierActivityTest {
    public static class Cashier extends GiMiCashierActivity {
        GimiUserInfo paid;

        @Override
        public Map<String, String> getExtraMap() {
            return new HashMap<>();
        }

        @Override
        public void onPaySuccess(GimiUserInfo userInfo) {
            paid = userInfo;
        }

        @Override
        public void onPayDialogOkClick(GimiUserInfo userInfo) {
        }

        @Override
        public void onUpdateUserInfo(GimiUserInfo userInfo) {
        }
    }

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
    public void guestSeesProductsAndAnUnpaidQrCode() throws Exception {
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
        PelrarenUserManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        ActivityController<Cashier> controller = Robolectric.buildActivity(Cashier.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        Cashier cashier = controller.setup().get();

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
        assertNull(cashier.paid);
        assertEquals(View.INVISIBLE, cashier.findViewById(R.id.ivQrcodeExpired).getVisibility());
    }
}
