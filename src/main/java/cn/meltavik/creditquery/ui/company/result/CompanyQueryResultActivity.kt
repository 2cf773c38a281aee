/*
 * Shows the details of a single company query. onCreate takes a CompanyQueryResult from the intent
 * extra "value" and parses its jsonDetail with Gson into a CompanyFullInfo. It stores that object
 * in the view model's LiveData and writes the query time. It then posts showCompanyInfo to run 100
 * ms later, which fills the status badge, the establish date and six RecyclerViews and finally
 * hides the progress bar. Each nested adapter wraps a read-only list and binds one item per row
 * through its generated data binding.
 */
package cn.meltavik.creditquery.ui.company.result

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.databinding.CompanyBranchItemBinding
import cn.meltavik.creditquery.databinding.CompanyChangeItemBinding
import cn.meltavik.creditquery.databinding.CompanyEmployeeItemBinding
import cn.meltavik.creditquery.databinding.CompanyExceptionItemBinding
import cn.meltavik.creditquery.databinding.CompanyInfoItemBinding
import cn.meltavik.creditquery.databinding.CompanyPartnerItemBinding
import cn.meltavik.creditquery.databinding.CompanyQueryResultActivityBinding
import cn.meltavik.creditquery.entity.CellItem
import cn.meltavik.creditquery.widget.MyLayoutManager

import java.text.SimpleDateFormat

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.ui.BaseBindingActivity

class CompanyQueryResultActivity : BaseBindingActivity<CompanyQueryResultViewModel, CompanyQueryResultActivityBinding>() {
    /**
     * Each holder keeps its generated binding, so onBindViewHolder can set the item variable
     * directly on it.
     */
    private class InfoViewHolder(val binding: CompanyInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds a fixed list of label/value rows built once in showCompanyInfo. The list never changes
     * after construction, so no notify calls are needed.
     */
    private class CellItemAdapter(private val cells: List<CellItem>) : RecyclerView.Adapter<InfoViewHolder>() {
        override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
            holder.binding.item=cells[position]
            // Forces the pending binding to evaluate now rather than on the next frame, so the row
            // is measured with its real content during this layout pass.
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
            return InfoViewHolder(CompanyInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = cells.size
    }

    private class PartnerViewHolder(val binding: CompanyPartnerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is typed MutableList to match the entity field, but the adapter only reads from it.
     */
    private class PartnerAdapter(private val partners: MutableList<CompanyFullInfo.PartnersDTO>) : RecyclerView.Adapter<PartnerViewHolder>() {
        override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
            holder.binding.item=partners[position]
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
            return PartnerViewHolder(CompanyPartnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = partners.size
    }

    private class EmployeeViewHolder(val binding: CompanyEmployeeItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class EmployeeAdapter(private val employees: MutableList<CompanyFullInfo.EmployeesDTO>) : RecyclerView.Adapter<EmployeeViewHolder>() {
        override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
            holder.binding.item=employees[position]
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
            return EmployeeViewHolder(CompanyEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = employees.size
    }

    private class ChangeViewHolder(val binding: CompanyChangeItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class ChangeAdapter(private val changes: MutableList<CompanyFullInfo.ChangesDTO>) : RecyclerView.Adapter<ChangeViewHolder>() {
        override fun onBindViewHolder(holder: ChangeViewHolder, position: Int) {
            holder.binding.item=changes[position]
            // The divider is hidden on the last row only. The else branch is needed because a
            // recycled holder can still carry GONE from an earlier last position.
            if(position==itemCount-1){
                holder.binding.divider.visibility=View.GONE
            }else{
                holder.binding.divider.visibility=View.VISIBLE
            }
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeViewHolder {
            return ChangeViewHolder(CompanyChangeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = changes.size
    }

    private class BranchViewHolder(val binding: CompanyBranchItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class BranchAdapter(private val branches: MutableList<CompanyFullInfo.BranchesDTO>) : RecyclerView.Adapter<BranchViewHolder>() {
        override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
            holder.binding.item=branches[position]
            if(position==itemCount-1){
                holder.binding.divider.visibility=View.GONE
            }else{
                holder.binding.divider.visibility=View.VISIBLE
            }
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
            return BranchViewHolder(CompanyBranchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = branches.size
    }

    private class ExceptionViewHolder(val binding: CompanyExceptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class ExceptionAdapter(private val exceptions: MutableList<CompanyFullInfo.ExceptionsDTO>) : RecyclerView.Adapter<ExceptionViewHolder>() {
        override fun onBindViewHolder(holder: ExceptionViewHolder, position: Int) {
            holder.binding.item=exceptions[position]
            if(position==itemCount-1){
                holder.binding.divider.visibility=View.GONE
            }else{
                holder.binding.divider.visibility=View.VISIBLE
            }
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExceptionViewHolder {
            return ExceptionViewHolder(CompanyExceptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = exceptions.size
    }

    override fun getViewModelClass(): Class<CompanyQueryResultViewModel>
        = CompanyQueryResultViewModel::class.java
    override fun getLayoutId(): Int
        = R.layout.company_query_result_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the extra is missing, so callers must start this activity with a
        // CompanyQueryResult under the key "value".
        val queryResult = intent.getParcelableExtra<CompanyQueryResult>("value")!!
        // Parsing runs on the main thread inside onCreate. A malformed detail string makes Gson
        // throw here, before any view is filled.
        val info = MyApplication.gson.fromJson(queryResult.jsonDetail, CompanyFullInfo::class.java)
        // Set before binding.viewModel is assigned in showCompanyInfo, so the layout expressions
        // already see the parsed data when they are first bound.
        viewModel.info.value = info
        binding.ivBack.setOnClickListener(::onCloseClick)
        binding.tvQueryTime.text = buildString {
            append("")
            // The pattern uses the device's default time zone. HH is the 24-hour clock, so a query
            // made at 3 pm shows 15 as the hour.
            append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(queryResult.time))
        }
        // Posted through the back button's handler, so it runs on the main thread after at least
        // 100 ms. The progress bar stays visible until it finishes.
        binding.ivBack.postDelayed(Runnable {
            showCompanyInfo(info)
        }, 100)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun showCompanyInfo(info: CompanyFullInfo) {
        binding.tvStatus.text = if (info.base.companyStatus.contains("")) {
            binding.tvStatus.apply {
                // Color.parseColor reads #AARRGGBB, so the fill is the text's blue at alpha 0x1A
                // out of 0xFF, a light tint behind the same-colored text.
                setNormalFillColor(Color.parseColor("#1A1F6FEB"))
                updateBackground()
                setTextColor(Color.parseColor("#1F6FEB"))
            }
            ""
        } else {
            binding.tvStatus.apply {
                setNormalFillColor(Color.parseColor("#1A1F6FEB"))
                updateBackground()
                setTextColor(Color.parseColor("#1F6FEB"))
            }
            ""
        }
        // A null or empty date leaves the view untouched. A value with exactly one space, such as
        // a date followed by a time, shows only the part before the space. Any other value is
        // shown whole.
        info.base.establishDate?.let {
            if (it.isNotEmpty()) {
                val text = it.split(" ")

                if (text.size == 2) {
                    binding.tvEstablishDate.text = text[0]
                } else {
                    binding.tvEstablishDate.text = info.base.establishDate
                }
            }
        }

        // Assigned after the LiveData holds the parsed info, so bound fields render it on the next
        // binding pass.
        binding.viewModel = viewModel

        // Every list built here gets a MyLayoutManager with setScrollEnabled(false), so none of
        // the nested lists handles scrolling on its own.
        binding.recyclerViewRegister.layoutManager = MyLayoutManager(this@CompanyQueryResultActivity).apply {
            setScrollEnabled(false)
        }
        // Seven fixed rows. Each null field falls back through ?: so CellItem always receives
        // non-null text.
        binding.recyclerViewRegister.adapter = CellItemAdapter(
            listOf(
            CellItem("社会统一信用代码：", info.base.creditNo?:""),
            CellItem("", info.base.companyType?:""),
            CellItem("", info.base.companyStatus?:""),
            CellItem("",info.base.companyCode?:""),
            CellItem("", info.base.authority?:""),
            CellItem("", info.base.companyAddress?:""),
            CellItem("", info.base.businessScope?:""),
        ))

        binding.recyclerViewPartner.layoutManager =
            MyLayoutManager(this@CompanyQueryResultActivity).apply {
                setScrollEnabled(false)
            }

        // Partners and employees always get an adapter. A null list becomes a fresh empty list,
        // which shows zero rows.
        binding.recyclerViewPartner.adapter = PartnerAdapter(info.partners ?: mutableListOf())
        binding.recyclerViewEmployee.layoutManager =
            MyLayoutManager(this@CompanyQueryResultActivity).apply {
                setScrollEnabled(false)
            }


        binding.recyclerViewEmployee.adapter = EmployeeAdapter(info.employees ?: mutableListOf())

        // Changes, branches and exceptions get a layout manager and adapter only when their list
        // is non-null and non-empty. Otherwise that RecyclerView keeps no adapter and shows no
        // rows.
        info.changes?.let {
            if (it.isNotEmpty()) {
                binding.recyclerViewChangeRecord.layoutManager = MyLayoutManager(this).apply {
                    setScrollEnabled(false)
                }
                binding.recyclerViewChangeRecord.adapter = ChangeAdapter(it)
            }
        }

        info.branches?.let {
            if (it.isNotEmpty()) {
                binding.recyclerViewBranches.layoutManager = MyLayoutManager(this).apply {
                    setScrollEnabled(false)
                }
                binding.recyclerViewBranches.adapter = BranchAdapter(it)
            }
        }

        info.exceptions?.let {
            if (it.isNotEmpty()) {
                binding.recyclerViewExceptions.layoutManager = MyLayoutManager(this).apply {
                    setScrollEnabled(false)
                }
                binding.recyclerViewExceptions.adapter = ExceptionAdapter(it)
            }
        }

        // Reached only at the end of the delayed runnable, so the spinner disappears after every
        // list has been wired.
        binding.progressBar.visibility = View.GONE
    }
}
