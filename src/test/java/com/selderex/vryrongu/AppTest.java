/*
 * Drives the app under Robolectric from its launcher intent, with the fields building the launch
 * activity and looking up its captcha image and code field for each test. Helpers type into the
 * field and click a button, check that a click replaced the drawable and cleared the field, or
 * submit the shown code and build the activity that was started. The tests cover launch, refresh,
 * rejected input, the page opened on success, no page without a SIM or network, and back handling.
 */
package com.selderex.vryrongu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import test.jinesh.captchaimageviewlib.CaptchaImageView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and a
     * captcha code exists before any test reads it.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    private final CaptchaImageView image = main.findViewById(R.id.image);
    private final EditText code = main.findViewById(R.id.code);

    private void click(int id, String text) {
        code.setText(text);
        main.findViewById(id).performClick();
    }

    private void assertNewCaptchaAfterClick(int id, String text) {
        Object drawable = image.getDrawable();
        click(id, text);
        // This compares identity, so the click must install a new drawable object; redrawing into
        // the old one would fail the check.
        assertNotSame(drawable, image.getDrawable());
        assertEquals("", code.getText().toString());
    }

    private Inform inform() {
        // Submitting exactly the shown code is the accepted answer, and getNextStartedActivity
        // takes the intent that this click started.
        click(R.id.go, image.getCaptchaCode());
        return Robolectric.buildActivity(Inform.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(Inform inform) {
        // The WebView is the first child of the view with id ww.
        return (WebView) ((ViewGroup) inform.findViewById(R.id.ww)).getChildAt(0);
    }

    @Test
    public void launchShowsFourCharacterCaptcha() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(4, image.getCaptchaCode().length());
    }

    @Test
    public void refreshGivesNewCaptchaAndEmptyField() {
        assertNewCaptchaAfterClick(R.id.refresh, "x");
    }

    @Test
    public void wrongOrEmptyCodeGivesToastAndNewCaptcha() {
        // The wrong code differs from the right one in case alone.
        while (image.getCaptchaCode().equals(image.getCaptchaCode().toLowerCase())) {
            // Refreshing until the code holds an upper-case letter makes its lower-cased form a
            // different string; an all-lower-case code would lower-case to itself and be accepted.
            click(R.id.refresh, "");
        }
        assertNewCaptchaAfterClick(R.id.go, image.getCaptchaCode().toLowerCase());
        assertNewCaptchaAfterClick(R.id.go, "");
        // One toast is expected for each of the two rejected attempts.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Код введен не верно!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rightCodeOpensConfiguredPage() {
        Inform inform = inform();
        WebSettings settings = webView(inform).getSettings();
        // Success finishes the launch activity as well as opening Inform.
        assertTrue(main.isFinishing());
        assertTrue(inform.findViewById(R.id.ww).isShown());
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertEquals(inform.getString(R.string.url), shadowOf(webView(inform)).getLastLoadedUrl());
    }

    @Test
    public void offlineWithoutNetworkOrSimShowsNoPage() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // With the SIM absent, Inform has no ww view, yet back still finishes it.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        Inform inform = inform();
        assertNull(inform.findViewById(R.id.ww));
        inform.onBackPressed();
        assertTrue(inform.isFinishing());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // A ready SIM with no active network still shows no page.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(inform().findViewById(R.id.ww));
    }

    @Test
    public void backGoesBackInPageThenFinishes() {
        Inform inform = inform();
        // Two history entries let the page go back once, so the first back press is spent there
        // and the second finishes the activity.
        shadowOf(webView(inform)).pushEntryToHistory("first");
        shadowOf(webView(inform)).pushEntryToHistory("second");
        inform.onBackPressed();
        assertEquals(1, shadowOf(webView(inform)).getGoBackInvocations());
        assertFalse(inform.isFinishing());
        inform.onBackPressed();
        assertTrue(inform.isFinishing());
    }
}
