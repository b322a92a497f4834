/*
 * Base of the app's tests: each test runs the app in Robolectric against a fresh state of the
 * stub platform (stubs/server), to which the app's baseUrl setting points. Network calls run on the
 * calling thread here, so idling the main looper completes a whole job.
 */
package com.quatatix.carrier;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.stub.PlatformServer;
import com.quatatix.carrier.utils.SPUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected PlatformServer server;

    @Before
    public void startPlatform() {
        server = PlatformServer.start();
        server.reset();
        // Written before any screen launches, so URLs built from SPKey.baseUrl, as
        // ViewUtils.uploadUrl builds them, point at the stub.
        SPUtils.put(RuntimeEnvironment.getApplication(), SPKey.baseUrl, server.url());
        // The handler is consulted whenever Schedulers.io() is asked for, so io work runs at once
        // on the subscribing thread. It must be installed before the code under test asks for the
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // EventBus.getDefault is one process-wide bus, so sticky events from an earlier test would
        // otherwise reach this test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected static void idle() {
        // Runs every task already due on the main looper, including results posted back by the
        // trampolined network calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume until visible. idle then runs
        // what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that from started last, launched as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so a second call sees the activity started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // The class named in the intent's component is launched with that same intent, so its
        // extras arrive as the system would deliver them.
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so the test can assert on its results right away.
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen. */
    protected static void login(String mobile, String password) {
        Activity login = launch(com.quatatix.carrier.ui.login.activity.LoginActivity.class);
        type(login, R.id.activity_login_phoneEt, mobile);
        type(login, R.id.activity_login_passwordEt, password);
        // Does not check that login worked; callers assert on the outcome themselves.
        click(login, R.id.activity_login_loginTv);
    }

    /** The device's gallery: every picked image is the file picked.jpg in the cache folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the DATA column, whatever projection asks for, with a single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Answers this path for any uri; the gallery never writes picked.jpg itself.
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), "picked.jpg").getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A photo slot: tap, pick from the gallery, crop (the cropped file is called name), upload. */
    protected static void photo(Activity screen, int slot, String name) throws Exception {
        // FileProvider keeps the folders of the first test's data directory; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        click(screen, slot);
        // pop_choose_twoTv is the choice that leads to the gallery pick, as the next assertion
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_choose_twoTv).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands a media URI back as the pick result, and the screen resolves it through Gallery.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // UCrop's activity is identified by name, built from UCrop's own package.
        assertEquals(UCrop.class.getPackage().getName() + ".UCropActivity", crop.getComponent().getClassName());
        File cropped = new File(screen.getCacheDir(), name);
        // The file's contents are the name's own bytes, e.g. "a.jpg" gives a 5-byte file, so each
        // slot's upload can be told apart by its body.
        Files.write(cropped.toPath(), name.getBytes());
        // UCrop.getOutput reads the output URI from EXTRA_OUTPUT_URI, so the screen sees the
        // cropped file as if UCrop had made it.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        idle();
    }

    /**
     * Both numbers pass ValidatorUtils.isMobile: a 1, then a digit from 3 to 9, then nine more
     * digits.
     */
    protected static final String OWNER = "13812345678";
    protected static final String DRIVER = "13987654321";
    protected static final String PASSWORD = "123456";

    /** The texts of the visible views under root, in layout order, one per line. */
    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE drops its whole subtree, because its children cannot show
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. TextView subclasses such as Button and EditText are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first, with each parent before its children, so the lines follow the layout
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
