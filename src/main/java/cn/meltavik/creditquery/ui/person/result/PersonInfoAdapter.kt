/*
 * Shows title/value pairs as rows by writing each cell's two strings straight into the row's two
 * text views. The list is fixed at construction, so the row count is its size.
 */
package cn.meltavik.creditquery.ui.person.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.databinding.ReportItemBinding
import cn.meltavik.creditquery.entity.CellItem

class PersonInfoAdapter(private val cells: List<CellItem>) : RecyclerView.Adapter<PersonInfoAdapter.ViewHolder>() {
    class ViewHolder(val binding: ReportItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cells[position]
        holder.binding.title.text = item.title
        holder.binding.value.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated against the parent for layout params only; RecyclerView attaches the
        // returned view itself.
        val binding = ReportItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cells.size
    }
}
