/*
 * Sets system properties through GmSystemManager and checks that the API version reads back as a
 * number. It then registers the AIDL helper and round-trips an audio channel and an environment
 * value. Finally it decrypts the payload that BaseParams builds, to confirm the device fields it
 * carries.
 */
package com.pelraren.device;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.util.Base64;

import com.pelraren.gmuiapi.AIDLConnectHelper;
import com.pelraren.gmuiapi.ApiCheck;
import com.pelraren.pay.sdk.v2.entity.base.AesUtil;
import com.pelraren.pay.sdk.v2.entity.base.BaseParams;
import com.pelraren.system.GmSystemManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The platform layer on its stand-in, and the cashier's device parameters read through it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformLayerTest {
    @Test
    public void callsGoThroughTheLayersToTheStandInAndTheCashierReadsTheDevice() throws Exception {
        GmSystemManager.setProp("pelraren.api.version", "343");
        GmSystemManager.setProp("pelraren.product.name", "projector_z");
        // The version property, set as the text "343", reads back as the number 343.
        assertEquals(343, ApiCheck.INSTANCE.getApiVersionNum());

        // Registration comes before the audio and environment calls that go through it.
        AIDLConnectHelper.register(RuntimeEnvironment.getApplication());
        GmAudioManager.setSoundOutputChannel(2);
        assertEquals(2, GmAudioManager.getSoundOutputChannel());
        GmSystemManager.setEnvironment("boot_music_type", "1");
        assertEquals("1", GmSystemManager.getEnvironment("boot_music_type"));

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // The payload is Base64 without line breaks over AES in ECB mode with PKCS5 padding, keyed
        // by the UTF-8 bytes of AesUtil.KEY; decrypting it gives JSON text.
        byte[] sent = Base64.decode(new BaseParams().getEncryption(), Base64.NO_WRAP);
        JSONObject params = new JSONObject(new String(cipher.doFinal(sent), StandardCharsets.UTF_8));
        // The device name comes from the product property set at the top.
        assertEquals("projector_z", params.getString("pelrarenDeviceName"));
        assertEquals(Build.PRODUCT, params.getString("gimiDevice"));
        assertEquals(Build.VERSION.INCREMENTAL, params.getString("systemVersion"));
        assertEquals(GmDeviceInfo.INSTANCE.getMSerialNumber(), params.getString("gimiPid"));
    }
}
