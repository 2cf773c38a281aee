/*
 * Displays the result of a personal query passed in the intent under "value". It builds the info
 * cells in order: the name, then sex and age from the first parsed case when a JSON detail is
 * present, then the ID card and phone. Those cells fill one list, the parsed cases fill a second
 * list, and the query time is formatted into a text view.
 */
package cn.meltavik.creditquery.ui.person.result

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import cn.meltavik.creditquery.databinding.PersonalQueryResultActivityBinding
import cn.meltavik.creditquery.entity.CellItem
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.ui.BaseBindingActivity

class PersonalQueryResultActivity : BaseBindingActivity<PersonalQueryResultViewModel, PersonalQueryResultActivityBinding>() {

    override fun getLayoutId() = R.layout.personal_query_result_activity

    override fun getViewModelClass() = PersonalQueryResultViewModel::class.java


    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(this::onCloseClick)
        // The extra is required, and a missing one throws here through the non-null assertion.
        val result = intent.getParcelableExtra<PersonQueryResult>("value")!!
        val cellDatas = mutableListOf<CellItem>()
        cellDatas.add(CellItem("", result.name))
        val detail = result.jsonDetail
        if (detail != null && detail.isNotEmpty()) {
            viewModel.loading.value = true
            // The TypeToken keeps the generic element type, so Gson builds PersonalCreditCase
            // objects rather than generic maps.
            val type = object : TypeToken<List<PersonalCreditCase>>() {}.type
            val cases = MyApplication.gson.fromJson<List<PersonalCreditCase>>(detail, type)
            // The sex and age shown for the person come from the first case only, with null
            // replaced by an empty string.
            cellDatas.add(CellItem("", cases[0].sexname ?: ""))
            cellDatas.add(CellItem("", cases[0].age ?: ""))
            binding.caseList.layoutManager = LinearLayoutManager(this)
            binding.caseList.adapter = PersonCaseAdapter(cases)
        } else {
            viewModel.loading.value = false
        }
        cellDatas.add(CellItem("", result.idCard))
        cellDatas.add(CellItem("", result.phone))
        binding.infoList.layoutManager = LinearLayoutManager(this)
        binding.infoList.adapter = PersonInfoAdapter(cellDatas)
        // The time shows seconds on a 24-hour clock and uses the device's default locale and time
        // zone.
        binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(result.time)
    }
}
