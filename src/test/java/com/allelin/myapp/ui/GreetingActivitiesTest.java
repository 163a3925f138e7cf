package com.allelin.myapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.allelin.myapp.R;
import com.allelin.myapp.TestData;
import com.allelin.myapp.pojos.GreetingData;
import com.allelin.myapp.pojos.GreetingResponse;
import com.allelin.myapp.ui.greeting.GreetingSubMenuActivity;
import com.allelin.myapp.ui.greeting.GreetingsActivity;
import com.allelin.myapp.ui.greeting.core.GreetingsActivityPresenter;
import com.allelin.stub.BackendStub;
import com.google.gson.Gson;
import io.reactivex.Observer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Greetings: the cards' sub menus, the sub menu's grid, and the drawn greeting with its share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingActivitiesTest {

    private static GreetingsActivity openGreetings() {
        TestData.storeAdvisorAndUser(1);
        return Robolectric.buildActivity(GreetingsActivity.class, new Intent()).setup().get();
    }

    /** Taps a card of the greetings screen and opens the sub menu screen it starts, with its grid filled. */
    private static GreetingSubMenuActivity openSubMenu(int card) throws InterruptedException {
        BackendStub.start();
        GreetingsActivity greetings = openGreetings();
        greetings.findViewById(card).performClick();
        // Robolectric records a started activity without opening it, so the intent is replayed
        // into a built GreetingSubMenuActivity.
        Intent started = shadowOf(greetings).getNextStartedActivity();
        GreetingSubMenuActivity screen = Robolectric.buildActivity(GreetingSubMenuActivity.class, started).setup().get();
        GridView grid = screen.findViewById(R.id.gridView);
        // The grid is filled from an answer on an io thread, so the looper runs until a child
        // exists.
        TestData.await(() -> grid.getChildCount() > 0);
        return screen;
    }

    /** Taps the grid's first greeting and returns the name prompt it opens. */
    private static AlertDialog prompt(GridView grid) {
        // Position 0 is the first greeting. The dialog it opens is the latest one Robolectric saw.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardsOpenTheirSubMenus() {
        GreetingsActivity greetings = openGreetings();
        int[] cards = {R.id.cv_birthday, R.id.cv_anniversary, R.id.cv_festival, R.id.cv_spacialday, R.id.cv_occasion};
        // Paired with cards by index, so both arrays must stay in the same order.
        int[] ids = {27, 31, 26, 28, 29};
        for (int i = 0; i < cards.length; i++) {
            greetings.findViewById(cards[i]).performClick();
            Intent started = shadowOf(greetings).getNextStartedActivity();
            assertEquals(GreetingSubMenuActivity.class.getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing extra fail the check.
            assertEquals(ids[i], started.getIntExtra("sub_menu_id", -1));
        }
    }

    @Test
    public void gridHoldsOnlyItsSubMenusItems() throws Exception {
        GridView grid = openSubMenu(R.id.cv_anniversary).findViewById(R.id.gridView);
        assertEquals(1, grid.getCount()); // of the six greetings, only 203 is under sub menu 31
        // The single item is checked by content id, not only by count.
        assertEquals(203, ((GreetingData) grid.getItemAtPosition(0)).getContentId());
    }

    /** The stand-in always answers Success, so a refusal is handed to the presenter's own subscriber. */
    @Test
    @SuppressWarnings("unchecked")
    public void refusalShowsTheServersMessage() throws Exception {
        GreetingSubMenuActivity screen = openSubMenu(R.id.cv_birthday);
        // greetingContentSubscriber is private and is invoked on the sub menu screen's presenter.
        Method subscriberOf = GreetingsActivityPresenter.class.getDeclaredMethod("greetingContentSubscriber");
        subscriberOf.setAccessible(true);
        ((Observer<GreetingResponse>) subscriberOf.invoke(screen.presenter)).onNext(
                new Gson().fromJson("{'Success':false,'Message':'No greetings for you','Data':[]}", GreetingResponse.class));
        assertEquals("No greetings for you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okDrawsTheGreetingAndShareSendsIt() throws Exception {
        GreetingSubMenuActivity screen = openSubMenu(R.id.cv_birthday);
        GridView grid = screen.findViewById(R.id.gridView);
        AlertDialog prompt = prompt(grid);
        RadioButton dear = prompt.findViewById(R.id.rbDear), other = prompt.findViewById(R.id.rbOther);
        dear.setChecked(true);
        other.setChecked(true); // the buttons clear each other; Other shows the salutation field
        assertFalse(dear.isChecked());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.userSalutation).getVisibility());
        // Cancel, then idle the looper so the dismissal runs before the next prompt opens.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        prompt = prompt(grid); // starts again on None: no salutation is left from the cancelled pick
        assertTrue(((RadioButton) prompt.findViewById(R.id.rbNone)).isChecked());
        // The salutation lives in the User singleton, so it is checked there as well as in the
        // buttons.
        assertEquals("", GreetingSubMenuActivity.User.INSTANCE.getUserSalution());
        ((RadioButton) prompt.findViewById(R.id.rbOther)).setChecked(true);
        ((EditText) prompt.findViewById(R.id.userSalutation)).setText("Dr.");
        ((EditText) prompt.findViewById(R.id.userInput)).setText("Kiran");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result popup is an androidx AlertDialog, unlike the framework prompt, so the type
        // alone shows that the popup has opened.
        TestData.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog popup = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Happy Birthday", ((TextView) popup.findViewById(R.id.tv_title_notification)).getText().toString());
        ImageView shown = popup.findViewById(R.id.iv_popup);
        // the layout's 96 px placeholder gives way to the written 300 px greeting
        TestData.await(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() > 96);
        // After OK, the singleton holds the typed salutation.
        assertEquals("Dr.", GreetingSubMenuActivity.User.INSTANCE.getUserSalution());

        // OK writes the drawn greeting to the cache directory under this name; the share uses the
        // same file.
        File file = new File(screen.getCacheDir(), "logicchip.png");
        Bitmap drawn, downloaded;
        try (InputStream in = new FileInputStream(file)) { drawn = BitmapFactory.decodeStream(in); }
        try (InputStream in = new URL("http://api-backend.example/images/birthday.png").openStream()) {
            downloaded = BitmapFactory.decodeStream(in);
        }
        // Equal widths keep the pixel-by-pixel comparison aligned with the baseline.
        assertEquals(downloaded.getWidth(), drawn.getWidth());
        int[] changed = new int[3]; // salutation and name (top), regards..mobile (lower middle), bottom edge
        boolean white = false;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) == downloaded.getPixel(x, y)) continue;
                // Rows below 70 count as the top band, 70 to 269 as the middle, and 270 upward as
                // the bottom. A changed pixel at y = 100 therefore counts in band 1.
                changed[y < 70 ? 0 : y < 270 ? 1 : 2]++;
                white |= drawn.getPixel(x, y) == Color.WHITE; // colour #ffffff: white text
            }
        }
        // Text must appear in the top and middle bands, with at least one pure white changed
        // pixel, and nothing may change from row 270 down.
        assertTrue(changed[0] > 0 && changed[1] > 0 && white);
        assertEquals(0, changed[2]);

        popup.findViewById(R.id.iv_share).performClick();
        // The share starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the provider's content URI for the cached file, not a file path.
        assertEquals("content://com.allelin.myapp.provider/cache/logicchip.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The text is the regards line followed by the stored user's name and mobile number, each
        // on its own line.
        assertEquals("With Best Regards,\nAnita Desai\n9000000001", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
