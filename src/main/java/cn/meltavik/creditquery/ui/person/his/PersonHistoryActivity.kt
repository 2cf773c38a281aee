/*
 * Shows the current user's saved personal query results as a scrolling list and opens the full
 * result when a row is tapped. The activity binds its view model to the layout, then watches the
 * view model's results LiveData and redraws the whole list whenever it changes. The adapter reads
 * the list straight from that LiveData on every count and bind, so it keeps no copy of its own.
 * Each row's data-binding variable holds its result, which the click handler passes on as the
 * "value" extra.
 */
package cn.meltavik.creditquery.ui.person.his

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.PersonHistoryActivityBinding
import cn.meltavik.creditquery.databinding.PersonHistoryItemBinding
import cn.meltavik.creditquery.ui.person.result.PersonalQueryResultActivity
import cn.meltavik.creditquery.util.IntentNavigator
import java.text.SimpleDateFormat
import galbedex.lib.ui.BaseBindingActivity

class PersonHistoryActivity : BaseBindingActivity<PersonHistoryViewModel, PersonHistoryActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.person_history_activity
    }

    override fun getViewModelClass(): Class<PersonHistoryViewModel> {
        return PersonHistoryViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PersonHistoryAdapter()
        binding.recyclerView.adapter = adapter
        // Every new list, even one with the same entries, redraws all rows, because no per-item
        // change is reported.
        viewModel.results.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    private inner class PersonHistoryAdapter : RecyclerView.Adapter<PersonHistoryViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PersonHistoryViewHolder {
            val binding = PersonHistoryItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            binding.root.setOnClickListener {
                IntentNavigator.startIfNotRunning(
                    this@PersonHistoryActivity,
                    Intent(
                        this@PersonHistoryActivity,
                        PersonalQueryResultActivity::class.java
                    ).apply {
                        // The binding is read when the row is tapped, not when the listener is
                        // made, so a recycled row sends the result it holds at that moment.
                        putExtra("value", binding.history!!)
                    }
                )
            }
            return PersonHistoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PersonHistoryViewHolder, position: Int) {
            // If the list is still null, the row is left as it was.
            val model = viewModel.results.value?.get(position)
            model?.let {
                holder.binding.history = it
                // A new formatter is made for each bind, and it uses the device's default locale
                // and time zone.
                holder.binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(it.time)
                holder.binding.executePendingBindings()
            }
        }

        override fun getItemCount(): Int {
            // Until the first load sets a value, this returns 0 and the list stays empty.
            return viewModel.results.value?.size ?: 0
        }
    }

    private class PersonHistoryViewHolder(val binding: PersonHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
