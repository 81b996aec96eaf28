/*
 * Tests the VIP shop against one server shared by the class: its products, the pay screen each
 * channel opens, QR screens that poll an order and close with RESULT_OK once the test marks it
 * paid, a retry after a failed poll, channels that end unpaid, the exit dialog and redeem codes.
 * The channel and the user are static fields of SqareApplication, so each test sets them and
 * defaultChannel resets them. The helpers shop, buy and screen open the shop, click a tile until a
 * screen starts, and open that screen after checking its class.
 */
package com.ralrovel.bokecc.sqaredancetv.vip;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.AlitvPayActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.ChangeVipActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.FunSDKPayActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.HuanWangPayActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PayAutoWxActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PayWxAndAliActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PayXiaoMiActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.WXLoginActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.WxAndAliPayActivity;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.letv.tvos.intermodal.pay.activity.PayActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP shop: its products, each channel's pay path to its stand-in's unpaid answer, redeem codes. */
@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {
    /**
     * Static because one server lives for the whole class. Tests add orders, codes and offers to
     * it, and clear the orders map wherever they need to see only their own order.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Reads the base URL from the same system property ApiClient uses, so the app and the
        // server agree on it.
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @After
    public void defaultChannel() {
        // Runs after every test, so a test that changed the channel or signed in cannot affect the
        // next one.
        SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_WEIXIN;
        SqareApplication.mUserInfo = null;
    }

    /**
     * The channel is set before the shop opens, because the product click leads to a different
     * screen on each channel. The shop opens for video 1003 and p1.
     */
    private static PayVipActivity shop(String channel) throws Throwable {
        SqareApplication.umeng_channel = channel;
        // A fresh start: the shop's double-click guard (a static time) holds no earlier click.
        Field lastClick = PayVipActivity.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Writes -10000 through reflection, with null as the target because the field is static.
        // This leaves the guard's last click far in the past.
        lastClick.setLong(null, -10_000);
        return ScreenDriver.open(PayVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayVipActivity.class)
                .putExtra("p_vid", "1003").putExtra("p_zjid", "p1"));
    }

    /** Clicks the product's tile once the products have come, and returns the screen the app opens. */
    private static Intent buy(PayVipActivity shop, int tile) throws InterruptedException {
        // A one-element array lets the lambda keep the started intent from one poll to the next.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Clicks only while no screen has started: a click before the products arrive starts
            // nothing, and once an intent is taken no second click is made.
            if (next[0] == null) {
                shop.findViewById(tile).performClick();
                next[0] = shadowOf(shop).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static <T extends BaseActivity> T screen(Class<T> type, Intent intent) throws Throwable {
        // Fails early, before building anything, if the product opened a different screen than
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return ScreenDriver.open(type, intent);
    }

    @Test
    public void onTheDefaultChannelAProductShowsItsQrWhichStaysUnpaid() throws Throwable {
        // Makes the guest explicit, although defaultChannel already reset the user after the
        // previous test.
        SqareApplication.mUserInfo = null;
        PayVipActivity shop = shop(SqareApplication.PAYMENT_CHANNEL_WEIXIN);
        Intent pay = buy(shop, R.id.cl_pay_tow);
        // The second tile is the product whose id, v2, must reach the pay screen.
        assertEquals("v2", pay.getStringExtra(PayAutoWxActivity.WELFARE_ID));
        // The purchase log names the product bought.
        waitFor(() -> server.logs.stream().anyMatch(l -> l.contains("element_name=openvip") && l.contains("\"p_card\":\"v2\"")));

        PayAutoWxActivity qr = screen(PayAutoWxActivity.class, pay);
        waitFor(() -> shows(qr.getWindow().getDecorView(), "年度会员")
                && ((ImageView) qr.findViewById(R.id.iv_pay)).getDrawable() != null);
        // The code a phone reads is the stand-in's pay page for this screen.
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_pay)).getDrawable()).getBitmap();
        // Copies the drawable's pixels into an ARGB array and decodes them as a QR code with
        // ZXing. The decoded text must contain the pay path with its login_token query.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertTrue(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(
                image.getWidth(), image.getHeight(), pixels)))).getText().contains("wxpub?login_token="));
        // Half a second of real time followed by an idle gives any early poll answer time to be
        // applied. The screen must still be open and no toast may have shown.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(qr.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithoutAnOfferAsksAndLeavesTheShop() throws Throwable {
        PayVipActivity shop = shop(SqareApplication.PAYMENT_CHANNEL_WEIXIN);
        // With no leaving offer, the back key brings up ExitNewDialog.
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExitNewDialog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog finishes the shop with result code 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        assertTrue(shop.isFinishing());
        assertEquals(1, shadowOf(shop).getResultCode());
    }

    @Test
    public void theQrChannelsPollTheirOrderUnpaidAndReturnOkOncePaid() throws Throwable {
        // Each test signs in with its own phone number.
        ScreenDriver.signIn(server, "13800000011");
        // Xiaomi's and Hisense's screens open with the short key or pay address their SDKs give
        // (none here), as PayController opens them.
        Object[][] paths = {
                {SqareApplication.PAYMENT_CHANNEL_KONKA, R.id.cl_pay_one, AliPayActivity.class, R.id.iv_pay},
                {"huanwang", R.id.cl_pay_one, HuanWangPayActivity.class, R.id.iv_pay},
                {"huanwang", R.id.cl_pay_tow, WxAndAliPayActivity.class, R.id.imgQrcode},
                {SqareApplication.PAYMENT_CHANNEL_XIAOMI, "key", PayXiaoMiActivity.class, R.id.iv_pay},
                {SqareApplication.PAYMENT_CHANNEL_HAIXIN, "url", PayWxAndAliActivity.class, R.id.iv_pay},
        };
        // Each row holds the channel, then either the shop tile to click or the extra name used to
        // open the pay screen directly, then the expected screen class and the id of the view that
        // shows the code.
        for (Object[] path : paths) {
            // Cleared so that the only order in the map after the code shows belongs to this row.
            server.orders.clear();
            Intent pay;
            // A String in the second column means the screen is opened directly. The test fetches
            // the first product, creates an order with prices converted by changeY2F and the
            // channel's type number from mChannelTypeMap, and passes "SK" plus the order number
            // under the named extra.
            if (path[1] instanceof String) {
                SqareApplication.umeng_channel = (String) path[0];
                ProductModel product = RxHelper.apiService().getProducts().execute().body().getDatas().get(0);
                OrderNoModel order = RxHelper.apiService().createOrderNo(product.getId(), product.getName(),
                        StringUtils.changeY2F(product.getPrice()), String.valueOf(SqareApplication.mChannelTypeMap.get(path[0])), product.getType(),
                        StringUtils.changeY2F(product.getReal_price())).execute().body().getDatas();
                pay = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) path[2]).putExtra("productModel", product)
                        .putExtra("orderNoModel", order).putExtra((String) path[1], "SK" + order.getOrder_no());
            } else {
                // An Integer in the second column is a tile id: the shop is opened on that channel
                // and the tile is clicked.
                pay = buy(shop((String) path[0]), (Integer) path[1]);
            }
            @SuppressWarnings("unchecked")
            BaseActivity qr = screen((Class<BaseActivity>) path[2], pay);
            ImageView code = qr.findViewById((Integer) path[3]);
            // Waits until the code image is set and the server holds an order.
            waitFor(() -> code.getDrawable() != null && !server.orders.isEmpty());
            // The test changes this JsonObject below to mark the order paid, so it must be the
            // server's own record.
            JsonObject order = server.orders.values().iterator().next();
            // The polls after 3 s and 2 s more answer unpaid: the screen stays.
            for (int i = 0; i < 2; i++) {
                // Each round moves the looper clock on 3 s so the next scheduled poll fires, then
                // sleeps 300 ms of real time for the network answer, then idles again to apply it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The class is the failure message, so a failure names the row.
            assertFalse(path[2].toString(), qr.isFinishing());
            // Paid (set by the test): the next poll closes the screen with RESULT_OK.
            order.addProperty("status", "success");
            waitFor(() -> {
                // Advancing 500 ms per round fires the following poll without assuming its exact
                // interval.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return qr.isFinishing();
            });
            assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        }
    }

    @Test
    public void aStatusPollThatFailsIsMadeAgain() throws Throwable {
        // A different number from the other tests.
        ScreenDriver.signIn(server, "13800000015");
        SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_XIAOMI;
        // Creates the order directly, in the same way as the String rows of the QR test.
        ProductModel product = RxHelper.apiService().getProducts().execute().body().getDatas().get(0);
        OrderNoModel order = RxHelper.apiService().createOrderNo(product.getId(), product.getName(),
                StringUtils.changeY2F(product.getPrice()), String.valueOf(SqareApplication.mChannelTypeMap.get(SqareApplication.PAYMENT_CHANNEL_XIAOMI)),
                product.getType(), StringUtils.changeY2F(product.getReal_price())).execute().body().getDatas();
        PayXiaoMiActivity qr = ScreenDriver.open(PayXiaoMiActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayXiaoMiActivity.class)
                .putExtra("productModel", product).putExtra("orderNoModel", order).putExtra("key", "SK" + order.getOrder_no()));
        // Keeps the server's record of this order so it can be handed to the restarted server.
        JsonObject paid = server.orders.get(order.getOrder_no());
        // The first poll, 3 s after the code shows, finds the backend gone.
        server.stop();
        // Moving the clock on 3 s fires the first poll while the server is down. The sleep lets
        // that request fail, and the idle runs its failure handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The backend is back and the order paid: a later poll closes the screen with RESULT_OK.
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        paid.addProperty("status", "success");
        // The restarted server gets the old record back, now marked paid.
        server.orders.put(order.getOrder_no(), paid);
        // Only a poll made after the failed one can see the paid status, so reaching RESULT_OK
        // shows that polling went on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return qr.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
    }

    @Test
    public void theSdkChannelsEndAtTheirStandInsUnpaidAnswer() throws Throwable {
        ScreenDriver.signIn(server, "13800000012");
        // The first SDK channel's tile opens that SDK's pay activity. The test builds it with
        // Robolectric and expects RESULT_CANCELED.
        Intent dangbei = buy(shop(SqareApplication.PAYMENT_CHANNEL_DANGBEI), R.id.cl_pay_one);
        assertEquals(DangBeiPayActivity.class.getName(), dangbei.getComponent().getClassName());
        Activity dangbeiPay = Robolectric.buildActivity(DangBeiPayActivity.class, dangbei).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dangbeiPay).getResultCode());

        // This channel's screen finishes at once and shows a toast saying the order request
        // failed.
        AlitvPayActivity alitv = screen(AlitvPayActivity.class, buy(shop(SqareApplication.PAYMENT_CHANNEL_ALITV), R.id.cl_pay_one));
        assertTrue(alitv.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("订单请求失败"));

        // This screen finishes later on its own, so the test waits for it and then expects
        // RESULT_CANCELED.
        FunSDKPayActivity fun = screen(FunSDKPayActivity.class, buy(shop(SqareApplication.PAYMENT_CHANNEL_FUNSDK), R.id.cl_pay_one));
        waitFor(fun::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fun).getResultCode());

        // For this channel only the started class is checked; the activity is not built.
        Intent letv = buy(shop(SqareApplication.PAYMENT_CHANNEL_LETV), R.id.cl_pay_one);
        assertEquals(PayActivity.class.getName(), letv.getComponent().getClassName());

        // Xiaomi makes no short key and Konka opens no pay screen for the order; Hisense signs
        // nobody in, so no order is made: nothing opens.
        for (String channel : new String[]{SqareApplication.PAYMENT_CHANNEL_XIAOMI, SqareApplication.PAYMENT_CHANNEL_KONKA,
                SqareApplication.PAYMENT_CHANNEL_HAIXIN}) {
            // Clearing first means that, after the click, an empty map says whether this click
            // made an order.
            server.orders.clear();
            PayVipActivity shop = shop(channel);
            // Waiting for the not-a-member text, then 300 ms and an idle, lets the shop's startup
            // requests settle before the click.
            waitFor(() -> "暂还不是会员".equals(((TextView) shop.findViewById(R.id.tv_vip_time)).getText().toString()));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            shop.findViewById(R.id.cl_pay_tow).performClick();
            // The channel that signs nobody in makes no order, so there is nothing to wait for.
            if (!channel.equals(SqareApplication.PAYMENT_CHANNEL_HAIXIN)) {
                waitFor(() -> !server.orders.isEmpty());
            }
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // Orders must be empty only for that one channel, and none of the three may start a
            // screen.
            assertEquals(channel, channel.equals(SqareApplication.PAYMENT_CHANNEL_HAIXIN), server.orders.isEmpty());
            assertNull(channel, shadowOf(shop).getNextStartedActivity());
        }

        PayVipActivity shafa = shop(SqareApplication.PAYMENT_CHANNEL_SHAFA);
        waitFor(() -> {
            // The click repeats on every poll until a toast starting with the pay-failed text
            // appears, because a click before the products arrive does nothing.
            shafa.findViewById(R.id.cl_pay_one).performClick();
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.toString().startsWith("支付失败");
        });
    }

    @Test
    public void aCodeTheBackendDoesNotHoldIsRefusedAndAValidOneAddsVipDays() throws Throwable {
        ScreenDriver.signIn(server, "13800000013");
        PayVipActivity shop = shop(SqareApplication.PAYMENT_CHANNEL_WEIXIN);
        TextView days = shop.findViewById(R.id.tv_vip_time);
        // Waits for the new user's not-a-member text before opening the redeem screen.
        waitFor(() -> "暂还不是会员".equals(days.getText().toString()));
        shop.findViewById(R.id.img_exchange_vip).performClick();
        Intent redeem = shadowOf(shop).getNextStartedActivity();

        ChangeVipActivity keypad = screen(ChangeVipActivity.class, redeem);
        // Types 2026 and confirm on the on-screen keypad, waiting for each key to show first.
        for (String key : new String[]{"2", "0", "2", "6", "确认"}) {
            waitFor(() -> shows(keypad.getWindow().getDecorView(), key));
            click(keypad.getWindow().getDecorView(), key);
        }
        // The server holds no such code yet, so the result dialog reports an invalid code. Closing
        // that dialog leaves the keypad open for another try.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_des);
        assertEquals("兑换码无效", result.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_play_vip));
        assertFalse(keypad.isFinishing());

        // A valid code (set by the test): the result dialog, then the shop shows the VIP days.
        JsonObject code = new JsonObject();
        // Adding the entry to the server's redeem_codes makes the same 2026 worth 30 days on the
        // next confirm.
        code.addProperty("code", "2026");
        code.addProperty("days", 30);
        server.data().getAsJsonArray("redeem_codes").add(code);
        // The typed digits are still in place, so only confirm is pressed.
        click(keypad.getWindow().getDecorView(), "确认");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("会员码激活成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_success)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_play_vip));
        assertTrue(keypad.isFinishing());
        // receiveResult hands the keypad's result code to the shop. The shop then shows 30 days
        // remaining.
        shadowOf(shop).receiveResult(redeem, shadowOf(keypad).getResultCode(), null);
        waitFor(() -> "会员有效剩余30天".equals(days.getText().toString()));
    }

    @Test
    public void aGuestTakingTheLeavingOfferLogsInAndTheOfferIsRedeemed() throws Throwable {
        // Copies the first activity in the server data and gives it id a2, value W7 and
        // position_ids 2. This is the offer the back key brings up in this test.
        JsonObject offer = server.data().getAsJsonArray("activities").get(0).getAsJsonObject().deepCopy();
        offer.addProperty("activity_id", "a2");
        offer.addProperty("val", "W7");
        offer.addProperty("position_ids", "2");
        server.data().getAsJsonArray("activities").add(offer);
        JsonObject code = new JsonObject();
        // W7 is added as a 7-day code, so redeeming the offer gives 7 days.
        code.addProperty("code", "W7");
        code.addProperty("days", 7);
        server.data().getAsJsonArray("redeem_codes").add(code);
        PayVipActivity shop = shop(SqareApplication.PAYMENT_CHANNEL_WEIXIN);
        // Back on the shop shows the offer dialog. Taking the offer as a guest starts the login
        // screen.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_get));
        Intent login = shadowOf(shop).getNextStartedActivity();
        assertEquals(WXLoginActivity.class.getName(), login.getComponent().getClassName());
        // The test signs a user in itself, then returns RESULT_OK from the login screen, and the
        // shop redeems the offer for that user.
        ScreenDriver.signIn(server, "13800000014");
        shadowOf(shop).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> "会员有效剩余7天".equals(((TextView) shop.findViewById(R.id.tv_vip_time)).getText().toString()));
    }
}
