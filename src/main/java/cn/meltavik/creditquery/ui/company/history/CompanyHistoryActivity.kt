/*
 * Shows the current user's saved company query results as a list, and opens a tapped row in the
 * query result screen. The adapter keeps no copy of the data: it reads the view model's results
 * LiveData each time, so the observer in onCreate only has to call notifyDataSetChanged whenever
 * the list is replaced. Each row stores its result in its item binding. The click listener is set
 * once per inflated row and reads that binding when tapped, so a recycled row opens the result it
 * currently shows.
 */
package cn.meltavik.creditquery.ui.company.history

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.CompanyHistoryActivityBinding
import cn.meltavik.creditquery.databinding.CompanyHistoryItemBinding
import cn.meltavik.creditquery.ui.company.result.CompanyQueryResultActivity
import cn.meltavik.creditquery.util.IntentNavigator
import java.text.SimpleDateFormat
import galbedex.lib.ui.BaseBindingActivity

class CompanyHistoryActivity : BaseBindingActivity<CompanyHistoryViewModel, CompanyHistoryActivityBinding>() {
    override fun getLayoutId() = R.layout.company_history_activity

    override fun getViewModelClass(): Class<CompanyHistoryViewModel> = CompanyHistoryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.viewModel = viewModel

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter

        // Each new list redraws every row, because no diff is computed between the old and new
        // lists.
        viewModel.results.observe(this, { adapter.notifyDataSetChanged() })
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryViewHolder>() {

        override fun getItemCount(): Int {
            // Reports zero rows until the first load sets a value.
            return viewModel.results.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            val result = viewModel.results.value?.get(position) ?: return
            holder.binding.history = result
            // SimpleDateFormat with no locale argument uses the device's default locale and time
            // zone.
            holder.binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(result.time)
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            val itemBinding = CompanyHistoryItemBinding.inflate(layoutInflater, parent, false)
            itemBinding.root.setOnClickListener {
                IntentNavigator.startIfNotRunning(this@CompanyHistoryActivity, Intent(this@CompanyHistoryActivity, CompanyQueryResultActivity::class.java).apply {
                    // The binding is read at tap time, not at inflation, so the extra is the row's
                    // current result.
                    putExtra("value", itemBinding.history!!)
                })
            }
            return HistoryViewHolder(itemBinding)
        }

    }

    private class HistoryViewHolder(val binding: CompanyHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
