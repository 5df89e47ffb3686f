/*
 * Reports through a callback whether the device can reach the internet, in two stages. The first
 * stage is a quick check of the active network's transport type, and the second is a socket
 * connect on a background thread. When no network is found, the answer is false and arrives at
 * once on the calling thread. Otherwise the answer arrives later on the main thread.
 */
package com.selvitro.admobmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

object Utils {

    fun hasInternetConnection(context: Context, callBack: (Boolean) -> Unit) {
        // Check basic network availability
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29, the active network must report Wi-Fi, cellular or Ethernet transport; null
        // capabilities count as no network.
        val hasNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }

        if (!hasNetwork) {
            callBack.invoke(false)
            return
        }

        // Delivers the result on the main thread
        val mainCallBack: (Boolean) -> Unit = { result ->
            CoroutineScope(Dispatchers.Main).launch {
                callBack.invoke(result)
            }
        }
        // Verify actual internet access
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A connect that takes longer than 2,000 ms throws and so reports false; use
                // closes the socket either way.
                Socket().use { socket ->
                    socket.connect(InetSocketAddress("www.meter.net", 80), 2_000)
                    mainCallBack.invoke(true)
                }
            } catch (e: IOException) {
                mainCallBack.invoke(false)
            }
        }

    }
}
