/*
 * A RecyclerView adapter that lists names as check boxes. It keeps ticks in a caller-owned set of
 * indexes into names, with no copy. first skips leading names while the indexes stay absolute.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import ar.gob.galretix.R

/**
 * One row with a CheckBox for each of [names] from [first] on; [ticked] holds the indexes (in
 * [names]) of the ticked rows.
 */
class ListaTildesAdapter(
    private val names: List<String>,
    private val ticked: MutableSet<Int>,
    private val first: Int = 0
) : RecyclerView.Adapter<ListaTildesAdapter.Holder>() {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /**
     * For example, 10 names with first 1 give 9 rows.
     */
    override fun getItemCount() = names.size - first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_autodiagnostico_tilde, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Row 0 shows names[first], so the set always holds positions in names, not row numbers.
        val index = position + first
        // The listener is cleared first. Otherwise setting isChecked on a recycled row would fire
        // the old listener and change the tick of the index it showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = names[index]
        holder.checkBox.isChecked = index in ticked
        // The lambda captures this row's index, so each tick adds or removes exactly that index.
        holder.checkBox.setOnCheckedChangeListener { _, checked -> if (checked) ticked.add(index) else ticked.remove(index) }
    }
}
