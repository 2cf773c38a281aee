/*
 * Checks two data bindings under Robolectric. A history row built from a record read back through
 * the company data source shows that record's name. The history screen's keyword field and its
 * view model's keyword follow each other both ways. Each test hosts the bindings in a bare
 * AppCompatActivity, which also serves as their lifecycle owner.
 */
package cn.meltavik.creditquery.ui.company.history

import android.widget.FrameLayout
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.databinding.CompanyHistoryActivityBinding
import cn.meltavik.creditquery.databinding.CompanyHistoryItemBinding
import galbedex.lib.ui.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompanyHistoryBindingTest {

    @Test
    fun historyRowShowsTheStoredCompanyName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val source = DataSourceProvider.getCompanyDataSource(activity)
        val stored = runBlocking {
            source.insert(CompanyQueryResult().apply {
                name = "Donghai Shipping Ltd"; code = "91310000CCCC"; userId = "history-row"; time = 1000; jsonDetail = "{}"
            })
            // Reading the record back by its userId, instead of binding the object just inserted,
            // puts what the store returned into the row; single() fails if that user has anything
            // other than exactly one record.
            source.queryAllByUserId("history-row").single()
        }

        val row = CompanyHistoryItemBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        row.setLifecycleOwner(activity)
        row.history = stored
        row.executePendingBindings()

        assertEquals("Donghai Shipping Ltd", row.tvName.text.toString())
    }

    @Test
    fun keywordFieldAndViewModelFollowEachOther() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, BaseViewModel.Factory(activity.application))[CompanyHistoryViewModel::class.java]
        val screen = CompanyHistoryActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(screen.root)
        screen.setLifecycleOwner(activity)
        screen.viewModel = viewModel
        screen.executePendingBindings()

        // Typing into the field is expected to reach the view model at once, without running the
        // looper.
        screen.etKeyword.setText("Donghai")
        assertEquals("Donghai", viewModel.keyword.value)

        viewModel.keyword.value = "Baiyun"
        // A LiveData change reaches the view only after the main looper runs, so the looper is
        // idled before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Baiyun", screen.etKeyword.text.toString())
    }
}
