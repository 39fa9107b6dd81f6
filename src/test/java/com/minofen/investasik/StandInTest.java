package com.minofen.investasik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.minofen.investasik.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Runs the app against the backend stand-in on this machine: Rx's I/O work runs at once, and the
 * main looper is idled to deliver the answers.
 */
public abstract class StandInTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    @Before
    public void runIoAtOnce() throws ReflectiveOperationException {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Each test has its own files directory, but FileProvider keeps the first one it saw.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the step that leaves a screen while the I/O work that the screen started waits, then
     * lets that work answer; gives what the answers threw.
     */
    protected static List<Throwable> answersAfter(Runnable leave) {
        List<Throwable> errors = new ArrayList<>();
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        RxJavaHooks.setOnError(errors::add);
        leave.run();
        io.triggerActions();
        idle();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        return errors;
    }

    /** Runs the step and gives the lines that the app's HTTP client logged meanwhile, the request lines among them. */
    protected static String loggedRequests(Runnable step) {
        StringBuilder lines = new StringBuilder();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger log = Logger.getLogger(OkHttpClient.class.getName());
        log.addHandler(handler);
        try {
            step.run();
        } finally {
            log.removeHandler(handler);
        }
        return lines.toString();
    }

    /** The toolbar's cart item, as the screen shows it. */
    protected static MenuItem cartItem(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_cart);
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T followTo(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
