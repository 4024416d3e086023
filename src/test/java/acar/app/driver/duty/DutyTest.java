/*
 * Exercises duty shifts starting from the main screen's drawer. The cases are listing the driver's
 * own periods, the empty message, signing up through the day and period lists, cancelling with a
 * penalty, refusing a full period, and a recreated day list. Periods come from the backend's
 * schedule for its first city through period, and signUp links a driver to one under the backend
 * lock. Screens the app would start are taken as intents and built here with Robolectric.
 * waitUntil covers the loads that finish after a view appears.
 */
package acar.app.driver.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.feature.duty.AcceptDutyActivity;
import acar.app.driver.feature.duty.DutyDetailActivity;
import acar.app.driver.feature.duty.DutyListActivity;
import acar.app.driver.feature.duty.DutyListOnDateFragment;
import acar.app.driver.network.models.DutyPeriod;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import backend.State;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Duty shifts, from the drawer's duties item of the main screen. */
public class DutyTest extends AppTest {

    /**
     * Kept as a field because takeADutyFromDaysAndPeriods pauses and resumes it again after the
     * accept screen has closed.
     */
    private ActivityController<MainActivity> main;

    /** A period of the stand-in's driver city, days ahead of its today (0 = 08-16, 3 places; 1 = 16-24, 2 places). */
    private static State.DutyPeriod period(int daysAhead, int index) {
        State s = backend.state();
        synchronized (s) {
            // Days are counted from the backend's today for its first city, and the index picks
            // one of that date's periods, in the order dutyPeriods returns them.
            return s.dutyPeriods(s.today(s.cities.get(0)).plusDays(daysAhead)).get(index);
        }
    }

    private static void signUp(State.Driver d, State.DutyPeriod p) {
        // The link is stored both ways, with the driver's id on the period and the period's id on
        // the driver, under one lock so a reader never sees only one side.
        synchronized (backend.state()) {
            p.drivers.add(d.id);
            d.duties.add(p.id);
        }
    }

    private View openMyDuties() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView drawer = main.get().findViewById(R.id.drawerList);
        // Row 6 of the drawer is the duties entry. The add button appearing shows that the
        // fragment's view has been inflated and can be returned.
        clickRow(drawer, 6);
        waitUntil(() -> main.get().findViewById(R.id.btnAdd) != null);
        return main.get().getSupportFragmentManager().findFragmentById(R.id.frameContent).requireView();
    }

    private static ListView loaded(View root) {
        ListView list = root.findViewById(R.id.listView);
        // Waits for an adapter with at least one row, so an empty list times out here rather than
        // failing a later assertion.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static void clickRow(ListView list, int position) {
        // The row view is built from the adapter, and the position is passed as both the position
        // and the id the click listener receives.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myDutiesListTheDriversPeriods() {
        State.Driver d = loggedIn("+79001000101");
        // Period 1, three days ahead, is the 16-24 one. The row must therefore show 16:00 - 00:00
        // and the date in Russian day-and-month form.
        State.DutyPeriod p = period(3, 1);
        signUp(d, p);

        ListView list = loaded(openMyDuties());

        // Exactly one row is expected, because this fresh driver has no duty except this one.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(p.date.format(DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"))), text(row, R.id.tvDate));
        assertEquals("16:00 - 00:00", text(row, R.id.tvTime));
    }

    @Test
    public void withoutDutiesTheEmptyMessageShows() {
        loggedIn("+79001000102");
        View root = openMyDuties();
        TextView empty = root.findViewById(R.id.textView);
        // With no duties there are no rows, so the test waits on the empty text's visibility
        // instead of the list.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Дежурств нет", empty.getText().toString());
    }

    @Test
    public void takeADutyFromDaysAndPeriods() {
        State.Driver d = loggedIn("+79001000103");
        // The first period two days ahead is 08-16 with 3 places, and it is expected at the top of
        // that day's period list.
        State.DutyPeriod p = period(2, 0);
        View root = openMyDuties();

        root.findViewById(R.id.btnAdd).performClick();
        Intent toList = nextStarted(main.get());
        DutyListActivity days = Robolectric.buildActivity(DutyListActivity.class, toList).setup().get();
        ListView dayList = loaded(days.getWindow().getDecorView());
        // Row 2 of the day list is clicked, the date whose first period is p. The assertion on the
        // driver's duties later confirms which period was taken.
        clickRow(dayList, 2);
        // The periods fragment is added by tag and gets its view later, so the test waits for both
        // before reading the list.
        waitUntil(() -> days.getSupportFragmentManager().findFragmentByTag(DutyListOnDateFragment.Companion.getTAG()) != null
                && days.getSupportFragmentManager().findFragmentByTag(DutyListOnDateFragment.Companion.getTAG()).getView() != null);
        ListView periods = loaded(days.getSupportFragmentManager().findFragmentByTag(DutyListOnDateFragment.Companion.getTAG()).requireView());
        View row = periods.getAdapter().getView(0, null, periods);
        assertEquals("08:00 - 16:00", text(row, R.id.tvPeriod));
        assertEquals("3", text(row, R.id.tvPlacesCount));

        clickRow(periods, 0);
        // Picking the period starts AcceptDutyActivity. Its details are awaited before accepting,
        // and the screen finishing marks a successful sign-up in the backend.
        AcceptDutyActivity accept = Robolectric.buildActivity(AcceptDutyActivity.class, nextStarted(days)).setup().get();
        waitUntil(() -> text(accept.getWindow().getDecorView(), R.id.tvDetails).startsWith("Дежурство"));
        accept.findViewById(R.id.btnAccept).performClick();
        waitUntil(accept::isFinishing);
        synchronized (backend.state()) {
            assertTrue(d.duties.contains(p.id));
        }

        // Pause and resume make My duties load again, and the list then shows the newly taken
        // 08:00 - 16:00 period.
        main.pause().resume();
        ListView mine = loaded(root);
        assertEquals("08:00 - 16:00", text(mine.getAdapter().getView(0, null, mine), R.id.tvTime));
    }

    @Test
    public void aTurnedDayListStillOpensTheDaysPeriods() {
        loggedIn("+79001000106");
        ActivityController<DutyListActivity> days = Robolectric.buildActivity(DutyListActivity.class,
                new Intent(context(), DutyListActivity.class)).setup();
        loaded(days.get().getWindow().getDecorView());
        // recreate rebuilds the activity the way a configuration change does. The rebuilt day list
        // must still open the date fragment when a day is clicked.
        days.recreate();
        clickRow(loaded(days.get().getWindow().getDecorView()), 2);
        waitUntil(() -> days.get().getSupportFragmentManager().findFragmentByTag(DutyListOnDateFragment.Companion.getTAG()) != null);
    }

    @Test
    public void cancelAnOwnDutyWithThePenalty() {
        State.Driver d = loggedIn("+79001000104");
        // Period 0, four days ahead. The detail header is the full Russian weekday, a dash, and
        // the day-and-month date.
        State.DutyPeriod p = period(4, 0);
        signUp(d, p);
        clickRow(loaded(openMyDuties()), 0);

        DutyDetailActivity detail = Robolectric.buildActivity(DutyDetailActivity.class, nextStarted(main.get())).setup().get();
        String day = p.date.getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("ru"));
        assertEquals(day + " - " + p.date.format(DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"))),
                text(detail.getWindow().getDecorView(), R.id.tvDutyDate));
        detail.findViewById(R.id.btnCancelDuty).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names a 200-rouble fine. Confirming finishes the screen, and the
        // backend must drop the duty and add a -200 TX_DUTY_PENALTY as the driver's last
        // transaction.
        assertEquals("За отмену дежурства будет списан штраф 200 руб. Отменить?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);

        synchronized (backend.state()) {
            assertFalse(d.duties.contains(p.id));
            State.Tx last = d.transactions.get(d.transactions.size() - 1);
            assertEquals(State.TX_DUTY_PENALTY, last.type());
            assertEquals(-200, last.amount(), 0.001);
        }
    }

    @Test
    public void aFullPeriodIsRefused() {
        State.Driver d = loggedIn("+79001000105");
        State.DutyPeriod p = period(5, 1);
        synchronized (backend.state()) {
            // Fills the remaining places with the ids -1, -2 and so on. For the 16-24 period with
            // 2 free places, that adds -1 and -2 and leaves the period full.
            for (int i = 1; p.drivers.size() < p.places; i++) p.drivers.add(-i);
        }
        // A DutyPeriod holding only the id is made with Gson and passed as a Parceler-wrapped
        // extra, so the accept screen starts without the period list.
        DutyPeriod shown = new Gson().fromJson("{\"id\":" + p.id + "}", DutyPeriod.class);
        Intent intent = new Intent(context(), AcceptDutyActivity.class)
                .putExtra(AcceptDutyActivity.EXTRA_DUTY_PERIOD, Parcels.wrap(shown));
        AcceptDutyActivity accept = Robolectric.buildActivity(AcceptDutyActivity.class, intent).setup().get();

        accept.findViewById(R.id.btnAccept).performClick();
        // The refusal is shown as a toast. The screen stays open, and the driver gains no duty.
        waitUntil(() -> "Все места на это дежурство заняты".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(accept.isFinishing());
        synchronized (backend.state()) {
            assertFalse(d.duties.contains(p.id));
        }
    }
}
