package achievements.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.RowBinding
import com.example.step.achievments.model.AchievementDataModel
import kotlin.math.ceil
import kotlin.math.min

/** The total-days pager: pages of four tiles; a tap on any reports "total_days". */
open class TotalDaysPagerAdapter(@JvmField val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<TotalDaysPagerAdapter.PageHolder>() {
    var context: Context? = null
    var items: ArrayList<AchievementDataModel> = ArrayList()

    class PageHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(RowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = ceil(items.size / 4.0).toInt()

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = ArrayList(items.subList(position * 4, min(items.size, position * 4 + 4)))
        holder.binding.recyclerView.adapter = context?.let { pageAdapter(it, page) }
    }

    protected open fun pageAdapter(context: Context, page: ArrayList<AchievementDataModel>): RecyclerView.Adapter<*> =
        @Suppress("UNCHECKED_CAST")
        TotalDaysAdapter(context, TotalDaysSelectClick(this) as (String) -> Unit).apply { items = page }
}

/** The total-distance pager: the same pages, with distance tiles that report "total_distance". */
class TotalDistancePagerAdapter(onItemClick: (String) -> Unit) : TotalDaysPagerAdapter(onItemClick) {
    override fun pageAdapter(context: Context, page: ArrayList<AchievementDataModel>): RecyclerView.Adapter<*> =
        AchievementDataAdapter(context) { onItemClick("total_distance") }.apply {
            items = page
            category = "total_distance"
        }
}
