/*
 * Tests the app's HTTP layer without the shared backend. A JDK HttpServer on a free local port
 * answers every path with the text in reply, and records the path, query and token header of the
 * last request. An added OkHttp interceptor redirects each request to that server, so
 * ContractController's real paths and headers are what the test checks. The callbacks store their
 * outcome in the one-slot result, and await runs the main looper until an outcome arrives; every
 * callback asserts it runs on the main thread.
 */
package com.garvenex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garvenex.bean.ContractStaticsBean;
import com.garvenex.controller.ContractController;
import com.garvenex.eventbus.TokenExpireEvent;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests go through ContractController and the OkGo stand-in to a local server; the callbacks
 * must run on the main thread with the parsed reply.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class HttpCallbackTest {

    private HttpServer server;
    /**
     * volatile because the server's thread reads reply and writes request while the test thread
     * does the opposite.
     */
    private volatile String reply;
    private volatile String request;
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        // fresh EventBus and no requests left over from an earlier test
        com.garvenex.TestSupport.backend();
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestURI() + " token=" + exchange.getRequestHeaders().getFirst("token");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is given in bytes, so Chinese text in the reply (three UTF-8 bytes per
            // character) is counted correctly.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The token is saved before initOkGo, and requests then carry tk1 in the token header, as
        // the expected request strings show.
        UserSharedPreferencesUtil.saveString(app, "TOKEN", "tk1");
        new OkgoConfig().initOkGo(app);
        // Config's URLs are built from domainInterface when the class loads, so the test sends
        // every request to the local server instead.
        final int port = server.getAddress().getPort();
        // The interceptor changes only scheme, host and port, so the recorded request keeps the
        // app's own path and query, such as "/contract/statistics?contractId=c1"; newBuilder keeps
        // the client's existing settings and interceptors.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build())
                        .build()))
                .build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private final ResponseCallback<ContractStaticsBean> callback = new ResponseCallback<ContractStaticsBean>() {
        @Override
        public void onSuccess(ContractStaticsBean bean) {
            // A callback run on any other thread fails this assertion.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result[0] = bean;
        }

        @Override
        public void onError(String msg) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result[0] = "error:" + msg;
        }
    };

    private Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Runs the main looper every 10 ms for at most 5 seconds; on a timeout null is returned.
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object value = result[0];
        // The slot is emptied so that the next request in the same test waits for its own answer.
        result[0] = null;
        return value;
    }

    @Test
    public void code200GivesDataAndOtherCodeGivesServerMessage() throws Exception {
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"contractId\":\"c1\",\"batchTitle\":\"三月批次\",\"succeedSum\":\"12\"}}";
        new ContractController().statistic("c1", callback);
        ContractStaticsBean bean = (ContractStaticsBean) await();
        assertEquals("三月批次", bean.getBatchTitle());
        assertEquals("/contract/statistics?contractId=c1 token=tk1", request);

        reply = "{\"code\":500,\"message\":\"合同不存在\"}";
        new ContractController().statistic("c2", callback);
        // Any code other than 200 goes to onError with the server's message, and data is not read.
        assertEquals("error:合同不存在", await());
    }

    @Test
    public void emptyListComesThroughOnErrorEmpty() throws Exception {
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"content\":[],\"totalSize\":0,\"totalPages\":0}}";
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        new ContractController().list(params, new ResponseListCallback() {
            @Override
            public void onSuccess(List list) {
                result[0] = list;
            }

            @Override
            public void onError(String msg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = msg;
            }
        });
        // An empty page is not passed to onSuccess as an empty list; onError receives "EMPTY"
        // instead.
        assertEquals("EMPTY", await());
        assertEquals("/contract_info/list?pageNum=1 token=tk1", request);
    }

    /**
     * EventBus finds subscriber methods by reflection, so the method is public and the class is a
     * public static nested class.
     */
    public static class ExpireSubscriber {
        TokenExpireEvent event;

        /**
         * MAIN mode delivers the event on the main thread, which await keeps running.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(TokenExpireEvent event) {
            this.event = event;
        }
    }

    @Test
    public void tokenExpiryCodePostsTokenExpireEvent() throws Exception {
        ExpireSubscriber subscriber = new ExpireSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            reply = "{\"code\":4201,\"message\":\"账号已被删除\"}";
            new ContractController().statistic("c1", callback);
            // The expiry code reaches onError like any reply other than 200, and it is also posted
            // as a TokenExpireEvent carrying the same code and message.
            assertEquals("error:账号已被删除", await());
            assertEquals(4201, subscriber.event.code);
            assertEquals("账号已被删除", subscriber.event.msg);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // bus.
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
