/*
 * Robolectric tests for the poem flow, all run against the sample rows the database creates. They
 * check that the list shows four rows, that a tap routes by sabk and state, that the text screens
 * format the body, and that the heart button stores fav in the database. Helpers build activities
 * with the extras the list sends, and read the started Intent and the heart drawable through
 * shadows.
 */
package ixranix.com.book30majles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The poem list, the two poem screens, the favourite heart and the lock. */
@RunWith(RobolectricTestRunner.class)
public class PoemsTest {

    /**
     * Pops the next Intent any activity started, or returns null when none is waiting.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private RecyclerView list() {
        RecyclerPoem screen = Robolectric.buildActivity(RecyclerPoem.class).setup().get();
        // Runs pending main-looper work so the RecyclerView lays out its rows; before that it has
        // no child views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.recycler_poem);
    }

    private String text(RecyclerView list, int row, int id) {
        // row is a position among the laid-out child views, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private <T extends ShowRawPoem> T open(Class<T> screen, String id, String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Pos", 0).putExtra("article_id", id).putExtra("state", state);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private int heart(ShowRawPoem poem) {
        // Gives the drawable resource the heart currently shows.
        return shadowOf(poem.heart_btn.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsEveryPoemAndOnlyPoetsLongerThanFour() {
        RecyclerView list = list();
        assertEquals(4, list.getChildCount());
        assertEquals("دانایی", text(list, 0, R.id.txt_title));
        assertEquals("فردوسی", text(list, 0, R.id.poet_name));
        // Row 2's poet has only four letters, so the name is left blank.
        assertEquals("", text(list, 2, R.id.poet_name));
        // Rebinds the first row's holder to position 2, to check that the adapter clears the old
        // poet instead of leaving it on the recycled view.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 2);
        assertEquals("", text(list, 0, R.id.poet_name));
    }

    @Test
    public void tapOpensClassicalInShowPoemPlainInShowRawPoemAndLockedNowhere() {
        RecyclerView list = list();
        list.getChildAt(0).performClick();
        Intent classical = next();
        assertEquals(ShowPoem.class.getName(), classical.getComponent().getClassName());
        // Ids come from the table's row ids, so the first row is "1".
        assertEquals("1", classical.getStringExtra("article_id"));
        list.getChildAt(1).performClick();
        Intent plain = next();
        assertEquals(ShowRawPoem.class.getName(), plain.getComponent().getClassName());
        assertEquals(1, plain.getIntExtra("Pos", -1));
        assertEquals("0", plain.getStringExtra("state"));
        // The fourth row's state is "8", so no activity starts and only a toast appears.
        list.getChildAt(3).performClick();
        assertNull(next());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("نسخه رایگان"));
    }

    @Test
    public void plainPoemShowsTitleStarsLinesAndPoet() {
        // The expected text is joined with the platform separator, matching how the screen breaks
        // lines.
        String nl = System.getProperty("line.separator");
        // Expected layout: title, eight stars, each body line split at its \n mark, then the poet
        // with its label.
        assertEquals("متن نمونه" + nl + "********" + nl + "این یک متن ساده است" + nl + "با دو خط" + nl + "شاعر: ناشناس",
                open(ShowRawPoem.class, "2", "0").body_raw.getText().toString());
    }

    @Test
    public void classicalPoemShowsTheSameTextCentred() {
        ShowPoem poem = open(ShowPoem.class, "1", "0");
        // Masked because getGravity also carries vertical bits.
        assertEquals(Gravity.CENTER_HORIZONTAL, poem.body_raw.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(open(ShowRawPoem.class, "1", "0").body_raw.getText().toString(), poem.body_raw.getText().toString());
    }

    @Test
    public void heartAddsAndRemovesTheFavouriteAndKeepsItOnReopening() {
        ShowRawPoem poem = open(ShowRawPoem.class, "2", "0");
        assertEquals(R.drawable.heart_white, heart(poem));
        poem.heart_btn.performClick();
        assertEquals(R.drawable.heart_red, heart(poem));
        assertEquals("این مطلب به اشعار منتخب افزوده شد", ShadowToast.getTextOfLatestToast());
        // A fresh ShowPoem reads the mark from the database, which proves the first click stored
        // it.
        poem = open(ShowPoem.class, "2", "0");
        assertEquals(R.drawable.heart_red, heart(poem));
        poem.heart_btn.performClick();
        assertEquals("این مطلب از فهرست اشعار حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart_white, heart(open(ShowRawPoem.class, "2", "0")));
    }

    @Test
    public void lockedPoemOpenedDirectlyShowsToastAndOpensTheList() {
        ShowRawPoem poem = open(ShowRawPoem.class, "4", "8");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("نسخه رایگان"));
        assertEquals(RecyclerPoem.class.getName(), next().getComponent().getClassName());
        assertTrue(poem.isFinishing());
    }

    @Test
    public void shortPoetGetsNoPoetLineAndAFavouriteChangeOfNothingKeepsTheIcon() {
        assertFalse(open(ShowRawPoem.class, "3", "0").body_raw.getText().toString().contains("شاعر"));
        // No row has id 99, so add_fav changes nothing: the icon stays white and no toast appears.
        ShowRawPoem unknown = open(ShowRawPoem.class, "99", "0");
        unknown.heart_btn.performClick();
        assertEquals(R.drawable.heart_white, heart(unknown));
        assertNull(ShadowToast.getLatestToast());
    }
}
