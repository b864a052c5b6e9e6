/*
 * Drives the app in Robolectric as a scripted walk-through. screens mirrors the activity back
 * stack: open() pushes a new activity, follow() pops finished ones and opens whatever they
 * started, and show() prints the top screen's visible texts and named images. Every tap or back is
 * followed by follow(), which ends in show(), so each step prints the screen that results.
 */
package ixranix.com.book30majles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host: opens the launcher activity, prints each screen and follows what it
 * opens, then taps in turn what -Dtaps="a;b;…" names: an id name, a visible text, or "back".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The top of the stack is the current screen.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Compared by identity, so each toast prints only once across steps.
     */
    private Object toast;

    @Test
    public void start() throws Exception {
        // The launcher Intent comes from the manifest of the app's own package.
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ixranix.com.book30majles"));
        show();
        Thread.sleep(3500); // the splash's own timer
        follow();
        // With no taps property, the split gives one empty string, which the check below skips.
        // Once the app has closed, any remaining taps are skipped too.
        for (String what : System.getProperty("taps", "").split(";")) {
            if (screens.isEmpty() || what.isEmpty()) {
                continue;
            }
            System.out.println("\n>> tap " + what);
            if (what.equals("back")) {
                // Only finishes the screen; the next follow() pops it and prints what lies
                // beneath.
                screens.peek().finish();
            } else {
                tap(find(screens.peek().getWindow().getDecorView(), what));
            }
            follow();
        }
    }

    private void tap(View view) {
        // Climbs to the nearest ancestor that has a click listener, so naming a text inside a
        // clickable row taps the row.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            System.out.println("nothing to tap there");
        } else {
            view.performClick();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        System.out.println("-> opens " + intent.toUri(0));
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get());
    }

    private void follow() throws ClassNotFoundException {
        while (true) {
            // Finishing screens are dropped before each new Intent is handled. The loop repeats
            // until no Intent is waiting, so chains of starts, such as the splash opening the main
            // screen, are followed.
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                break;
            } else if (intent.getComponent() == null) {
                System.out.println("-> opens in another app: " + intent.toUri(0));
            } else {
                open(intent);
            }
        }
        show();
    }

    private void show() {
        // Runs pending main-looper work, such as RecyclerView layout, before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (screens.isEmpty()) {
            System.out.println("the app is closed");
            return;
        }
        System.out.println("== " + screens.peek().getClass().getSimpleName());
        print(screens.peek().getWindow().getDecorView());
    }

    private List<View> views(View view, List<View> all) {
        all.add(view);
        // Pre-order walk: a parent comes before its children, so find() prefers a parent over its
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), all);
        }
        return all;
    }

    private void print(View root) {
        for (View view : views(root, new ArrayList<View>())) {
            if (view.isShown() && !text(view).isEmpty()) {
                System.out.println("  " + text(view).replace("\n", "\n  "));
            } else if (view.isShown() && view instanceof ImageView && name(view) != null) {
                Drawable drawable = ((ImageView) view).getDrawable();
                // A drawable not built from a resource gives no positive id, and then only the
                // view's name prints.
                int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
                System.out.println("  [" + name(view) + (id > 0 ? ": " + view.getResources().getResourceEntryName(id) : "") + "]");
            }
        }
    }

    private View find(View root, String what) {
        for (View view : views(root, new ArrayList<View>())) {
            // && binds tighter than ||, so an id name matches even on a hidden view, but visible
            // text matches only on a shown one.
            if (what.equals(name(view)) || view.isShown() && what.equals(text(view))) {
                return view;
            }
        }
        return null;
    }

    private String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private String name(View view) {
        // App resource ids carry 0x7f in their top byte. Framework ids and View.NO_ID (-1 >>> 24
        // is 0xff) give null.
        return view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }
}
