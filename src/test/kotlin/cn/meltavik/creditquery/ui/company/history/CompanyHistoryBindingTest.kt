package cn.meltavik.creditquery.ui.company.history

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.databinding.CompanyHistoryItemBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
            source.queryAllByUserId("history-row").single()
        }

        val row = CompanyHistoryItemBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        row.setLifecycleOwner(activity)
        row.history = stored
        row.executePendingBindings()

        assertEquals("Donghai Shipping Ltd", row.tvName.text.toString())
    }
}
