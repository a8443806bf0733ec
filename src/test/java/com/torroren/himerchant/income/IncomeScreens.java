package com.torroren.himerchant.income;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.InComeActivity;
import com.torroren.himerchant.core.user.OrderCommingDialogActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What the income and withdrawal tests share: the way in, pickers, lists, and sums over the seed. */
abstract class IncomeScreens extends AppTest {

    /** As AppTest's, passing over the new-orders tip that MainActivity opens whenever its count lands. */
    @Override
    protected <T extends Activity> T next(Class<T> cls) {
        while (peekNext() != null && peekNext().getComponent().getClassName().equals(OrderCommingDialogActivity.class.getName())) {
            shadowOf(app).getNextStartedActivity();
        }
        return super.next(cls);
    }

    InComeActivity openIncome(MainActivity main) {
        click(main.findViewById(R.id.tv_account_balance));
        return next(InComeActivity.class);
    }

    /** Sets the columns of the picker shown last to values and confirms. */
    void pick(int... values) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < values.length; i++) columns.get(i).setValue(values[i]);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    void clickRow(Activity a, String text, int rowId) {
        View v = findText(root(a), text);
        assertNotNull(text, v);
        while (v.getId() != rowId) v = (View) v.getParent();
        click(v);
    }

    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Scrolls to the list's end until no more pages come; returns the rows. */
    List<?> loadAll(RecyclerView rv) {
        int size;
        do {
            size = data(rv).size();
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle();
        } while (data(rv).size() > size);
        return data(rv);
    }

    static String text(Activity a, int id) {
        return text(root(a), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String s(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    int count(String table, Predicate<JsonObject> keep) {
        int n = 0;
        for (JsonObject row : server.state.table(table)) if (keep.test(row)) n++;
        return n;
    }

    /** The sum of the kept rows that are not refunded. */
    BigDecimal paid(String table, Predicate<JsonObject> keep) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : server.state.table(table)) {
            if (keep.test(row) && !"2".equals(s(row, "transationStatus"))) sum = sum.add(new BigDecimal(s(row, "amount")));
        }
        return sum.setScale(2);
    }

    /** The month's income as income/index counts it: paid payments and verifications. */
    BigDecimal monthIncome(String month) {
        return paid("transactions", t -> s(t, "payTime").startsWith(month))
                .add(paid("verifications", v -> s(v, "createTime").startsWith(month)));
    }
}
