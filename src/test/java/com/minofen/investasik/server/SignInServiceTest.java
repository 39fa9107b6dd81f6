package com.minofen.investasik.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.responses.LoginResponse;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in through the app's own ApiClient against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInServiceTest {
    private BackendServer server;
    private ApiClient.ApiService api;

    @Before
    public void startStandIn() {
        server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        api = new ApiClient(RuntimeEnvironment.getApplication()).getApiService();
    }

    @After
    public void stopStandIn() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    private LoginResponse signIn(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(PasswordHasher.hash(password));
        return api.loginWithPassword(request).toBlocking().first();
    }

    @Test
    public void seededCustomerSignsInAndGetsAToken() {
        LoginResponse response = signIn("sari.wulandari", "Investasi123");

        assertEquals(0, (int) response.getCode());
        assertEquals(48, response.getData().getToken().length());
        assertEquals("sari.wulandari@contoh.co.id", response.getData().getEmail());
        assertEquals("VER", response.getData().getCustomerStatus());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginResponse response = signIn("sari.wulandari@contoh.co.id", "salah123");

        assertEquals(1, (int) response.getCode());
        assertNotNull(response.getInfo());
        assertNull(response.getData());
    }
}
