package com.ixdatia.datasdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HomeTab;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.service.BasicService;
import com.ixdatia.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** The app's BasicService, built by ApiClient, talking to the stand-in named by the setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void homeTabsAndRowsComeFromTheDataFile() throws Exception {
        ApiClient.resetBaseUrl(System.getProperty(ApiClient.BASE_URL_KEY));
        ApiClient client = ApiClient.getInstance(new HashMap<>());
        BaseModel<List<HomeTab>> tabs = client.getBasicService().getIndexTab().execute().body();
        JsonArray dataTabs = server.data().getAsJsonArray("tabs");
        assertEquals(dataTabs.size(), tabs.getDatas().size());
        assertEquals(dataTabs.get(0).getAsJsonObject().get("name").getAsString(), tabs.getDatas().get(0).getName());

        TabData tab = client.getBasicService().getTabList(tabs.getDatas().get(0).getTab_id()).execute().body().getDatas();
        OtherBlock firstRow = tab.getBlock().get(0);
        JsonArray dataRow = dataTabs.get(0).getAsJsonObject().getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("videos");
        assertEquals(dataRow.size(), firstRow.getVideos().size());
        assertEquals(dataRow.get(0).getAsString(), firstRow.getVideos().get(0).getVid());
    }

    @Test
    public void aSignedInUsersWrongRedeemCodeIsRefused() throws Exception {
        ApiClient.resetBaseUrl(System.getProperty(ApiClient.BASE_URL_KEY));
        BasicService service = ApiClient.getInstance(new HashMap<>()).getBasicService();
        service.getPhoneCode("13800000000").execute();
        assertNotEquals(0, service.loginPhoneCode("13800000000", "000000x").execute().body().getCode());
        UserInfo user = service.loginPhoneCode("13800000000", server.verifyCodes.get("13800000000"))
                .execute().body().getDatas();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.getToken());
        BaseModel<Object> answer = ApiClient.getInstance(params).getBasicService()
                .saveCode("NOT-A-CODE", "a1").execute().body();
        assertNotEquals(0, answer.getCode());
        assertEquals("兑换码无效", answer.getMsg());
    }
}
