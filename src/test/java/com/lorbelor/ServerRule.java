package com.lorbelor;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorbelor.api.RequestCode;
import com.lorbelor.interfaces.DataObserver;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the back-end stand-in on a free port for each test, points the app's settings at it, and
 * waits for the app's requests to be answered.
 */
public class ServerRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        start();
        BaseConstants.Authorization = true;
    }

    /**
     * Starts a stand-in with a fresh store, also after a test stopped the last one, and points
     * the app at it.
     */
    public void start() throws IOException {
        server = new BackendServer(0);
        BaseConstants.BASE_URL = server.baseUrl();
        BaseConstants.DIRECTIONS_URL = server.baseUrl() + "maps/api/";
    }

    @Override
    protected void after() {
        BaseApplication.getInstance().getRequestQueue().stop();
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until no request of the app is in flight. */
    public static void settle() {
        final int[] quiet = {0};
        await(() -> {
            final int[] inFlight = {0};
            BaseApplication.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    inFlight[0]++;
                    return false;
                }
            });
            quiet[0] = inFlight[0] == 0 ? quiet[0] + 1 : 0;
            return quiet[0] > 3;
        });
    }

    /** What a model's call told its observer: the request code, or "failed: " and the message. */
    public static String call(Consumer<DataObserver> request) {
        final String[] result = {null};
        request.accept(new DataObserver() {
            @Override
            public void OnSuccess(RequestCode requestCode) {
                result[0] = requestCode.name();
            }

            @Override
            public void OnFailure(String message, RequestCode requestCode) {
                result[0] = "failed: " + message;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }
}
