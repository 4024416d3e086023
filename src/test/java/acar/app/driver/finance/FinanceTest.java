/*
 * Drives the finance screens against the test backend. Helpers seed a logged-in driver's
 * transactions or a paid order into the shared backend state. They then open a screen from the
 * main screen's drawer and read the views once loading ends. The drawer item's click starts the
 * next activity, whose intent is checked and then used to build that activity. Times are set at
 * local noon of past days so each one stays on its intended calendar day.
 */
package acar.app.driver.finance;

import static org.junit.Assert.assertEquals;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.activities.AccountStatisticsActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.activities.ReportForPeriodActivity;
import acar.app.driver.activities.TransactionsActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;

import backend.State;

import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Transactions, reports and account statistics, from the drawer of the main screen. */
public class FinanceTest extends AppTest {

    /**
     * Epoch seconds of 12:00 local time, daysAgo days before today; noon(0) is today at noon and
     * noon(3) three days back.
     */
    private static long noon(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A driver with a commission for order 4242 today, a top-up yesterday and a penalty three days ago. */
    private static State.Driver driverWithTransactions(String phone) {
        State.Driver d = loggedIn(phone);
        State s = backend.state();
        // Backend state is changed only while holding its lock, as in the tests below.
        synchronized (s) {
            d.transactions.add(new State.Tx(s.newId(), 4242, noon(0), State.TX_COMMISSION, -45.5));
            d.transactions.add(new State.Tx(s.newId(), 0, noon(1), State.TX_TOP_UP, 500));
            d.transactions.add(new State.Tx(s.newId(), 0, noon(3), State.TX_PENALTY, -50));
        }
        return d;
    }

    /** Opens a drawer item of the main screen and clicks the given item of the screen it shows. */
    private static Intent fromDrawer(int position, int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerList);
        // Clicks the drawer row using the adapter's own view for that position. The chosen item
        // only exists once the shown screen has loaded, hence the wait before clicking it.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        waitUntil(() -> main.findViewById(itemId) != null);
        main.findViewById(itemId).performClick();
        return nextStarted(main);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView loaded(Activity a) {
        ListView list = a.findViewById(R.id.listView);
        // The adapter is set only once the list has loaded, so its presence marks the end of
        // loading.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static void pick(Activity a, int itemId, LocalDate date) {
        a.findViewById(itemId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, hence the minus
        // one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Called after the positive click so work queued by the date choice can run before the
        // next step.
        idleFor(0);
    }

    private static TransactionsActivity customPeriod() {
        // Opens the transactions screen straight in its custom-period mode, bypassing the drawer.
        Intent intent = new Intent(context(), TransactionsActivity.class)
                .putExtra(TransactionsActivity.EXTRA_PERIOD, TransactionsActivity.CUSTOM);
        return Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get();
    }

    @Test
    public void todaysTransactionsFromTheMenu() {
        driverWithTransactions("+79001100101");
        Intent intent = fromDrawer(1, R.id.tvReportToday);
        assertEquals(TransactionsActivity.TODAY, intent.getIntExtra(TransactionsActivity.EXTRA_PERIOD, 0));

        ListView list = loaded(Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get());
        // Only the commission at noon(0) falls on today; the top-up and the penalty are one and
        // three days old.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // noon(0) is in seconds, so it is multiplied by 1000 for Joda's millisecond print.
        assertEquals(DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").print(noon(0) * 1000), text(row, R.id.tvDateCreated));
        assertEquals("Комиссия сервиса", text(row, R.id.tvType));
        assertEquals("-45.5", text(row, R.id.tvAmount));
        assertEquals("Заказ №4242", text(row, R.id.tvOrderId));
    }

    @Test
    public void customDatesBoundTheTransactions() {
        driverWithTransactions("+79001100102");
        TransactionsActivity a = customPeriod();
        // Start and end both set to yesterday bound the list to one day, which holds only the 500
        // top-up.
        pick(a, R.id.itemCustomStartDate, LocalDate.now().minusDays(1));
        pick(a, R.id.itemCustomEndDate, LocalDate.now().minusDays(1));
        a.findViewById(R.id.btnRefresh).performClick();

        ListView list = loaded(a);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Пополнение баланса", text(list.getAdapter().getView(0, null, list), R.id.tvType));
    }

    @Test
    public void customToBeforeFromShowsTheError() {
        driverWithTransactions("+79001100103");
        TransactionsActivity a = customPeriod();
        // Only the end date is set, to yesterday; the start keeps the screen's own default, which
        // the test expects to be later, so the refresh is refused.
        pick(a, R.id.itemCustomEndDate, LocalDate.now().minusDays(1));
        a.findViewById(R.id.btnRefresh).performClick();

        assertEquals("Дата начала позже даты окончания", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutCustomReportPeriod).getVisibility());
    }

    @Test
    public void reportForTodayFromTheReports() {
        State.Driver d = loggedIn("+79001100104");
        State s = backend.state();
        synchronized (s) {
            // A paid, finalized order completed now and assigned to this driver, plus one accepted
            // offer for it, is what today's report should count.
            State.Order o = s.putOrder(s.districts.get(0).id(), "Тверская, 1", 55.76, 37.61, "Арбат, 10", 55.75, 37.59,
                    "Ольга", s.now(), false);
            o.status = State.PAID;
            o.driverId = d.id;
            o.finalized = true;
            o.completedAt = s.now();
            o.km = 12;
            o.runtime = 25;
            o.price = 480;
            State.Offer offer = new State.Offer();
            offer.time = s.now();
            offer.orderId = o.id;
            offer.kind = "free";
            offer.outcome = "accepted";
            d.offers.add(offer);
        }
        Intent intent = fromDrawer(2, R.id.tvReportToday);
        assertEquals(ReportForPeriodActivity.REPORT_TODAY, intent.getIntExtra(ReportForPeriodActivity.EXTRA_REPORT_PERIOD, 0));

        ReportForPeriodActivity a = Robolectric.buildActivity(ReportForPeriodActivity.class, intent).setup().get();
        // The report fills in after loading, so both the card and the completed count are awaited
        // before any view is read.
        waitUntil(() -> a.findViewById(R.id.cardFirstPart).getVisibility() == View.VISIBLE
                && "1".equals(text(a.getWindow().getDecorView(), R.id.tvTotalCompleted)));
        View root = a.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.tvTotalOffered));
        // Total price and cash earnings both come from the order's price of 480, without and with
        // two decimals.
        assertEquals("480 ₽", text(root, R.id.tvTotalPrice));
        assertEquals("480.00 ₽", text(root, R.id.tvEarnedByCash));
    }

    @Test
    public void accountStatisticsFromTheReports() {
        driverWithTransactions("+79001100105");
        Intent intent = fromDrawer(2, R.id.tvAccountStatistics);
        assertEquals(AccountStatisticsActivity.class.getName(), intent.getComponent().getClassName());

        AccountStatisticsActivity a = Robolectric.buildActivity(AccountStatisticsActivity.class, intent).setup().get();
        waitUntil(() -> !text(a.getWindow().getDecorView(), R.id.tvBalance).isEmpty());
        // Balance sums the three transactions, -45.5 + 500 - 50 = 404.50; withdrawals add the two
        // negative ones, 45.5 + 50 = 95.50.
        assertEquals("404.50", text(a.getWindow().getDecorView(), R.id.tvBalance));
        assertEquals("95.50", text(a.getWindow().getDecorView(), R.id.tvTotalWithdrawal));
    }
}
