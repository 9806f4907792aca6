package historyactions

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.step.database.StepsDatabase
import com.example.step.database.TrackHistory
import com.example.step.ui.tracking.history.HistoryFragment
import daydetail.DayDetailDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The stored tracks reach the list; with none, the empty notice shows. */
class HistoryListHandler(private val fragment: HistoryFragment) : (Any?) -> Unit {
    override fun invoke(tracks: Any?) {
        @Suppress("UNCHECKED_CAST")
        fragment.histories = ArrayList(tracks as List<TrackHistory>)
        fragment.historyAdapter.updateList(fragment.histories)
        fragment.binding.noRecordGroup.visibility = if (fragment.histories.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The ad slot shows only while an ad is loaded; the ads stand-in never loads one. */
class AppDataHandler(private val fragment: HistoryFragment) : (Any?) -> Unit {
    override fun invoke(adLoaded: Any?) {
        fragment.binding.flAd.visibility = if (adLoaded == true) View.VISIBLE else View.GONE
    }
}

/** A change to the stored tracks: the list is read again. */
class EventDataHandler(private val fragment: HistoryFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) = fragment.viewModel.load()
}

/** The selected tracks are deleted, then the list is read again. */
class DeleteClickAction(private val fragment: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val ids = fragment.trackIds?.map { it.toLong() } ?: return
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            (fragment.databaseLazy.value as DayDetailDao).deleteTracks(ids)
            withContext(Dispatchers.Main) {
                fragment.clearSelection()
                fragment.viewModel.eventData.value = ids
            }
        }
    }
}

class CancelClickAction(private val fragment: HistoryFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.clearSelection()
}
