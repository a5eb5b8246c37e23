package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityOrderBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.OrderListAdapter
import com.mb.bot.app.ui.viewmodel.OrderViewModel
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.loadsir.callback.Callback
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Lists the user's orders with pull-to-refresh and paging, and opens a detail screen when a row's
 * detail view is tapped.
 */
class OrderActivity : BaseActivity<OrderViewModel, ActivityOrderBinding>() {

    /**
     * Created on first access in initView; the click handler indexes its data list by the tapped
     * position.
     */
    val mAdapter by lazy {
        OrderListAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initBack("订单中心") {
            finish()
        }

        mBind.rvOrder.layoutManager = LinearLayoutManager(this@OrderActivity)
        mBind.rvOrder.adapter = mAdapter

        // Pull-to-refresh calls orderInfo with true and load-more calls it with false, so this
        // boolean is what separates a reload from fetching the next page.
        mBind.smartRefresh.refresh {
            mViewModel.orderInfo(true)
        }.loadMore {
            mViewModel.orderInfo(false)
        }

        // Only taps on a row's tvParticulars child reach the listener below; taps elsewhere on the
        // row are ignored.
        mAdapter.addChildClickViewIds(R.id.tvParticulars)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val currentItem = mAdapter.data[position]
            // expireTime is taken as epoch milliseconds and shown as the local calendar day, so
            // 1700000000000 is 2023-11-15 in UTC+8, and the time of day is dropped.
            val expireTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.ofEpochMilli(currentItem.expireTime).atZone(ZoneId.systemDefault()).toLocalDate()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } else {
                TODO("VERSION.SDK_INT < O")
            }

            // A null or empty payTime becomes an empty field rather than the text "null".
            val additionalInformation = "订单编号: ${currentItem.orderNumber}\n" +
                    "会员期限: ${currentItem.skuName}\n" +
                    "支付金额: ¥${formatFloat(currentItem.payAmount, 2)}\n" +
                    "交易时间: ${if (currentItem.payTime.isNullOrEmpty()) "" else currentItem.payTime}\n" +
                    "到期时间: ${expireTime}"
            // The detail screen gets the summary text plus the row's name, skuName and
            // orderStatusView.
            OrderParticularsActivity.startAction(
                this,
                additionalInformation,
                mAdapter.data[position].name,
                mAdapter.data[position].skuName,
                currentItem.orderStatusView
            )
        }

        // The first load goes through the retry path, so it calls orderInfo(true, true).
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emitted list goes to loadListSuccess along with the refresh layout.
        mViewModel.orderListData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    /**
     * Whole values drop the decimals and others keep decimalPlaces digits, so 30f gives "30" and
     * 29.9f with 2 gives "29.90".
     */
    fun formatFloat(value: Float, decimalPlaces: Int): String {
        return if (value % 1 == 0f) { // 检查是否为整数
            // 如果是整数，则不保留小数位数
            String.format("%.0f", value)
        } else {
            // 如果不是整数，则保留指定的小数位数
            String.format("%.${decimalPlaces}f", value)
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.orderInfo(true, true)
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, OrderActivity::class.java))
        }
    }

    /**
     * Supplies layout_order_empty as the view for the empty state.
     */
    override fun getEmptyStateLayout(): Callback {

        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_order_empty
            }
        }
    }

}
