package com.caldedex.channelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import com.braroro.IPayManagerCallback;
import com.braroro.IPayManagerService;
import com.braroro.ystframework.util.AppStoreLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Guangxi mobile: the operator's order service decides whether the user is authorised (VIP). */
@RunWith(RobolectricTestRunner.class)
public class GxYiDongChannelUtilTest {
    /**
     * A one-slot array lets the proxy's lambda keep the callback given to registerCallback and
     * answer later calls through it.
     */
    private final IPayManagerCallback[] registered = new IPayManagerCallback[1];
    /**
     * The proxy reads this on each authorize call, so each loop pass sets it before calling
     * setAuthOrize.
     */
    private String authResult;

    @Test
    public void authorisedOnlyWhenTheOrderServiceAnswersOrd000AndAnOrderLeftUnpaidIsNoVip() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo order = new PackageInfo();
        order.packageName = "com.zalritix.order";
        shadowOf(app.getPackageManager()).installPackage(order);
        IPayManagerService service = (IPayManagerService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IPayManagerService.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "registerCallback":
                            registered[0] = (IPayManagerCallback) args[0];
                            return null;
                        case "getUserId":
                            return "u42";
                        case "authorize":
                            // Answers synchronously, inside the authorize call itself.
                            registered[0].onActionResult("AUTH_RESULT", "0", authResult, "");
                            return null;
                        case "goOrder":
                            // goOrder always reports ORD-101, which the assertion expects to give
                            // no VIP.
                            registered[0].onActionResult("PAY_RESULT", "0", "{\"result\":\"ORD-101\"}", "");
                            return null;
                        default:
                            return null;
                    }
                });
        Binder binder = new Binder();
        // With the proxy attached locally, queryLocalInterface returns it directly, so calls reach
        // it without Parcel marshalling.
        binder.attachInterface(service, IPayManagerService.DESCRIPTOR);
        // bindService then hands over the binder synchronously, so no looper idle is needed before
        // the first call.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.zalritix.action.pay_order").setPackage("com.zalritix.order"),
                new ComponentName("com.zalritix.order", "OrderService"), binder);

        assertEquals("u42", GxYiDongChannelUtil.INSTANCE.getUserid(app));
        List<Boolean> answers = new ArrayList<>();
        // Of the three replies, only ORD-000 should grant VIP; with the order page's answer added,
        // the list should read true, false, false, false.
        for (String result : new String[]{"{\"result\":\"ORD-000\"}", "{\"result\":\"ORD-101\"}", ""}) {
            authResult = result;
            GxYiDongChannelUtil.INSTANCE.setAuthOrize(app, "u42", null, isVip -> {
                answers.add(isVip);
                return null;
            });
        }
        // The order page of the VIP path: the user leaves it without paying.
        GxYiDongChannelUtil.INSTANCE.sendOrder(app, "u42", null, isVip -> {
            answers.add(isVip);
            return null;
        });
        assertEquals(List.of(true, false, false, false), answers);
    }

    @Test
    public void theOrderAppArrivingWhileItsServiceRefusesToBindLeavesTheMainThreadFree() {
        Application app = RuntimeEnvironment.getApplication();
        // What OrderClient leaves when the order app is missing: a launcher waiting for it to be installed.
        new AppStoreLauncher(app);
        // Every bind with this action now fails, which sends the receiver into its retry loop.
        shadowOf(app).declareActionUnbindable("com.zalritix.action.pay_order");
        long start = System.nanoTime();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.zalritix.order")));
        // Idling delivers the broadcast on the main looper. The two-second bound is well below the
        // ten-second retry window, so retrying on this thread would fail the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver retries the bind for up to ten seconds, away from the main thread.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
    }
}
