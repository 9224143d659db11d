/*
 * An image that swaps between a connected and a disconnected icon as Wi-Fi broadcasts arrive. It
 * starts on the disconnected icon, registers its receiver on the Context on attach and
 * unregisters it on detach, so each attach pairs with one detach. Only STATE_CHANGE
 * broadcasts change the icon, based on the state in the NetworkInfo extra. The conn_src and
 * dis_src attributes can replace either icon.
 */
package com.velrevex.common.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.Logger
import com.velrevex.common.R

class WifiView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val receiver: WifiReceiver
    private val filter = IntentFilter()

    private var connectedSrc: Int = R.drawable.common_ico_wifi_conn
    private var disconnectedSrc: Int = R.drawable.common_ico_wifi_dis

    init {
        receiver = WifiReceiver()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

        // Attributes must be read before the first icon is set, or a custom disconnected icon
        // would not appear at start.
        loadAttributes(attrs)

        setImageResource(disconnectedSrc)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WifiView).apply {
            connectedSrc = getResourceId(
                R.styleable.WifiView_conn_src,
                R.drawable.common_ico_wifi_conn
            )
            disconnectedSrc = getResourceId(
                R.styleable.WifiView_dis_src,
                R.drawable.common_ico_wifi_dis
            )
            getBoolean(R.styleable.WifiView_show_tips, false)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.registerReceiver(receiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(receiver)
    }


    internal inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent!!.action?.startsWith("android.net.wifi.RSSI_CHANGED")

            if (intent.action?.startsWith("android.net.wifi.STATE_CHANGE") == true) {
                // A missing extra yields null, so neither branch below runs and the icon stays as
                // it was.
                val netInfo: NetworkInfo? = intent.getParcelableExtra("networkInfo")
                if (netInfo?.state == NetworkInfo.State.DISCONNECTED) {
                    setImageResource(disconnectedSrc)
                    Logger.logDebug("WifiView", "wifi连接已断开")
                } else if (netInfo?.state == NetworkInfo.State.CONNECTED) {
                    val systemService = context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = systemService.connectionInfo
                    val ssid = wifiInfo.ssid
                    setImageResource(connectedSrc)
                    Logger.logDebug("WifiView", "wifi已连接")
                }
            }

            if (intent.action?.startsWith("android.net.wifi.WIFI_STATE_CHANGED") == true) {
                val wifistate = intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_DISABLED)
            }
        }
    }



}
