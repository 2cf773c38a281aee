/*
 * A Robolectric test that signs a user in on StandInServer, places an order through the API, and
 * files a refund request for it on the server. It then opens MyRefundRequestActivity and waits
 * until the list shows exactly one row. That row must carry the in-progress status text.
 */
package galbedex.lib.ui.order

import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.ui.mine.SignedIn
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import galbedex.lib.MKMP
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.RespDataCallback
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MyRefundRequestTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @After
    fun signOut() = SignedIn.signOut()

    @Test
    fun listsTheRefundRequestsTheServerHoldsForTheUser() {
        SignedIn.signIn("13900002003")
        var order: OrderData? = null
        MKMP.instance.api().placeOrder(1, object : RespDataCallback<OrderData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: OrderData?) {
                order = data
            }
        })
        idleUntil { order != null }
        // addRefundRequest reports whether the server recorded a request for that order id.
        assertTrue(StandInServer.addRefundRequest(order!!.orderId!!, "重复购买"))

        val activity = SignedIn.launch(MyRefundRequestActivity::class.java)
        val list: RecyclerView = activity.binding.recyclerView
        // The list fills asynchronously, so the test waits for the single row to be laid out
        // before reading it.
        idleUntil { list.childCount == 1 }
        val row = list.getChildViewHolder(list.getChildAt(0))
        // The row's status label shows the in-progress text for a request that has just been
        // filed.
        assertEquals("处理中", row.itemView.findViewById<android.widget.TextView>(galbedex.lib.R.id.tvStatus).text.toString())
    }
}
