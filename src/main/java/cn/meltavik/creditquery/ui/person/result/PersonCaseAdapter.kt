/*
 * Shows a list of personal credit cases, one row per case. Each case is handed to a data-bound row
 * layout, and the rows are numbered from one.
 */
package cn.meltavik.creditquery.ui.person.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.databinding.CastItemBinding
import galbedex.lib.entity.PersonalCreditCase

class PersonCaseAdapter(val cases: List<PersonalCreditCase>) : RecyclerView.Adapter<PersonCaseAdapter.ViewHolder>() {
    class ViewHolder(val binding: CastItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cases[position]
        holder.binding.item = item
        // Row numbers are one-based, so position 0 shows "1" and position 4 shows "5".
        holder.binding.caseNoText.text = "" + (position + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params, but the row is not attached to it here because
        // RecyclerView adds the view itself.
        val binding = CastItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cases.size
    }
}
