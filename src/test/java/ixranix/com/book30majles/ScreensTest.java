/*
 * Robolectric tests for navigation outside the poem flow: the splash timer and tap, the main menu
 * buttons and the social icons. Each check reads the next started Intent from the application
 * shadow, so the assertions consume Intents in the order the clicks created them.
 */
package ixranix.com.book30majles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash, the main screen and the social links. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Throws if nothing was started, since it dereferences the Intent.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private void assertOpens(String uri, String app_package) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        // A null package means the Intent is not tied to any one app.
        assertEquals(app_package, intent.getPackage());
    }

    @Test
    public void splashOpensMainScreenAfterThreeSecondsOrAtOnceOnTap() throws Exception {
        splash_book waiting = Robolectric.buildActivity(splash_book.class).setup().get();
        // Right after setup, the waiting splash has started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        splash_book tapped = Robolectric.buildActivity(splash_book.class).setup().get();
        tapped.findViewById(R.id.txt_splash_book).performClick();
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(tapped.isFinishing());
        // Sleeps past the three-second timer, after which the waiting splash starts MainActivity.
        // The final null check shows that the tapped splash's timer started no second one.
        Thread.sleep(3500);
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(waiting.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenOpensPoemListAndSocialLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_poems).performClick();
        assertEquals(RecyclerPoem.class.getName(), next());
        main.findViewById(R.id.btn_social).performClick();
        assertEquals(SocialNetworks.class.getName(), next());
    }

    @Test
    public void eachSocialIconOpensItsProfileOrShowsComingSoon() {
        SocialNetworks social = Robolectric.buildActivity(SocialNetworks.class).setup().get();
        social.img_instagram.performClick();
        assertOpens("http://instagram.com/_u/sample_account", "com.instagram.android");
        social.img_telegram.performClick();
        assertOpens("http://telegram.me/sample_account", "ir.hotgram.mobile.android");
        social.img_tala.performClick();
        assertOpens("http://telegram.me/sample_account", "org.ir.talaeii");
        social.img_soroush.performClick();
        // These three icons start nothing and each show the same coming-soon toast, giving three
        // toasts in all.
        social.img_facebook.performClick();
        social.img_youtube.performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("این گزینه بزودی فعال می گردد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socialIconsFallBackWhenTheirAppIsMissing() {
        // Makes startActivity fail for any Intent that no registered activity resolves. The
        // app-specific Intents therefore fail, and only the fallbacks registered below can open.
        shadowOf(app).checkActivities(true);
        for (String uri : new String[]{"http://instagram.com/sample_account", "tg://resolve?domain=sample_account"}) {
            // Registers a handler for each fallback URI only, not for the package-bound ones.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
        }
        SocialNetworks social = Robolectric.buildActivity(SocialNetworks.class).setup().get();
        social.img_instagram.performClick();
        // The fallback drops both the /_u/ segment and the package.
        assertOpens("http://instagram.com/sample_account", null);
        social.img_telegram.performClick();
        // The telegram and tala icons share one tg: fallback.
        assertOpens("tg://resolve?domain=sample_account", null);
        social.img_tala.performClick();
        assertOpens("tg://resolve?domain=sample_account", null);
    }
}
