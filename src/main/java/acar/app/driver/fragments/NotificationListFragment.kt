/*
 * Lists stored notifications through a cursor adapter, and a tapped row opens its URL in whatever
 * app handles ACTION_VIEW. The presenter is created in initializeUI and then follows the fragment
 * lifecycle, with resume, pause and destroy forwarded to it. isReady reports whether the fragment
 * is still attached. Each showNotifications call replaces the list adapter with a new one over the
 * given cursor, while showEmptyListMessage detaches the adapter and shows the text.
 */
package acar.app.driver.fragments

import acar.app.driver.R
import acar.app.driver.adapters.NotificationsCursorAdapter
import acar.app.driver.database.tables.NotificationsTable
import acar.app.driver.databinding.FragmentListTextProgressBinding
import acar.app.driver.fragments.presenters.NotificationListPresenter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

class NotificationListFragment : BaseFragment(), NotificationListPresenter.View {

    private lateinit var presenter: NotificationListPresenter

    private lateinit var binding: FragmentListTextProgressBinding

    override fun getScreenName(): String = "notifications"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListTextProgressBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // The empty text starts hidden, and its string is set only when the presenter reports an
        // empty list.
        binding.textView.visibility = View.INVISIBLE

        // Opens the notification's link, if it has one
        binding.listView.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val element = parent.getItemAtPosition(position)
            // This cast assumes each list item is a NotificationsTable.NotificationCursor, and any
            // other item type would throw ClassCastException.
            val cursor = element as NotificationsTable.NotificationCursor
            val notification = cursor.notification
            // A null or empty URL makes the tap do nothing.
            if (notification.url != null && notification.url!!.isNotEmpty()) {
                try {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(notification.url))
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        })

        presenter = NotificationListPresenter(activity, this)
        presenter.create()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    /**
     * isAdded is false before the fragment is attached and after it is removed, so callers can
     * tell when view updates would not apply.
     */
    override fun isReady(): Boolean = isAdded

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showNotifications(cursor: Cursor) {
        binding.textView.visibility = View.INVISIBLE
        // A new adapter is built for every cursor instead of swapping the cursor into an existing
        // one.
        val adapter = NotificationsCursorAdapter(activity, cursor)
        binding.listView.adapter = adapter
    }

    override fun showEmptyListMessage() {
        // Removing the adapter clears all rows, so only the empty text shows.
        binding.listView.adapter = null
        binding.textView.setText(R.string.notification_list_empty)
        binding.textView.visibility = View.VISIBLE
    }

}
