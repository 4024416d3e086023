package acar.app.driver.fragments.presenters;

import acar.app.driver.database.Database;
import acar.app.driver.database.tables.NotificationsTable;
import acar.app.driver.interfaces.Presenter;
import acar.app.driver.network.models.TaxiNadoNotification;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

/**
 * Lists the notifications stored in the local database and marks unread ones as read on create.
 */
public class NotificationListPresenter implements Presenter {

    private View view;

    private Context context;
    private Database database;

    public NotificationListPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
        database = new Database(context);
    }

    @Override
    public void create() {
        // The background load starts first and may run alongside the loop below. Shown rows may
        // therefore still carry their unread state.
        loadNotifications();

        Database db = new Database(context);
        db.open();

        NotificationsTable notificationsTable = db.getNotificationsTable();
        NotificationsTable.NotificationCursor cursor = notificationsTable.getNotRead();

        // An empty cursor is skipped because the do-while would otherwise read a row before
        // moveToNext is checked.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                TaxiNadoNotification taxiNadoNotification = cursor.getNotification();
                taxiNadoNotification.setRead(true);
                notificationsTable.update(taxiNadoNotification);
            } while (cursor.moveToNext());
        }

        cursor.close();

        db.close();
    }

    private void loadNotifications() {
        if (view.isReady()) {
            view.showLoading();
        }

        final Database db = new Database(context);
        db.open();
        // The query runs off the main thread. The cursor is handed to the view, which then holds
        // it.
        new AsyncTask<Void, Void, Cursor>() {
            @Override
            protected Cursor doInBackground(Void... params) {
                return db.getNotificationsTable().getAll();
            }

            @Override
            protected void onPostExecute(Cursor notifications) {
                super.onPostExecute(notifications);
                if (view.isReady()) {
                    view.hideLoading();
                    // An empty table shows the empty message instead of the list.
                    if (notifications.getCount() == 0) {
                        view.showEmptyListMessage();
                    } else {
                        view.showNotifications(notifications);
                    }
                }
            }
        }.execute();
    }

    @Override
    public void resume() {
        // Opens only the Database created in the constructor. The load and the read marking each
        // use their own instance.
        database.open();
    }

    @Override
    public void pause() {
        database.close();
    }

    @Override
    public void destroy() {
        database.close();
    }

    public interface View {
        void showNotifications(Cursor cursor);

        void showLoading();

        void hideLoading();

        void showEmptyListMessage();

        boolean isReady();
    }
}
