package com.torroren.himerchant.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.R;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen helpers of the goods and campaign tests: pager tabs, list rows, pickers, the picture picker. A
 * tall screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "h2000dp")
public abstract class Screens extends AppTest {

    /** The page of the pager's tab (FragmentPagerAdapter tags its fragments by position). */
    protected View page(FragmentActivity a, int tab) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(tab).select();
        settle();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    /** The view showing text under root, once the answers it waits on have landed. */
    protected View await(View root, String text) {
        waitFor(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Waits until no view under root shows text. */
    protected void gone(View root, String text) {
        waitFor(() -> findText(root, text) == null);
    }

    /** Waits for the toast. */
    protected void toast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** Waits until the text view shows text. */
    protected void shows(TextView view, String text) {
        waitFor(() -> text.contentEquals(view.getText()));
    }

    /** The list row showing text. */
    protected View row(View page, String text) {
        View v = await(page, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected View inRow(View page, String text, int id) {
        return row(page, text).findViewById(id);
    }

    /** Sets the latest picker dialog's columns and presses 确定. */
    protected void pick(int... values) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks the date today + days on the latest time picker. */
    protected void pickDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the grid's add cell and answers the system picker with a picture file; returns its bytes. */
    protected byte[] pickPicture(Activity a, int gridId, String name) throws Exception {
        GridView grid = a.findViewById(gridId);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        Intent pickIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        File file = new File(a.getCacheDir(), name);
        Files.write(file.toPath(), ("picture " + name).getBytes());
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        shadowOf(a).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://pictures" + file.getPath())));
        settle();
        return Files.readAllBytes(file.toPath());
    }

    /** The media store as the picker's answer reads it: the path is the uri's own. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{uri.getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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
}
