/*
 * Answers Bluetooth questions from the default adapter: whether one exists, whether it is enabled,
 * and whether any bonded device is connected right now. The connection check walks the bonded set
 * and asks each device through a reflective isConnected call. It stores the outcome in the
 * receiver's bluetooth property and returns the same value.
 */
package com.aldalio.core.tools

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import com.aldalio.core.data.local.LocalProperties

// Function to check if Bluetooth is supported on the device
fun isBluetoothSupported(): Boolean {
    return BluetoothAdapter.getDefaultAdapter() != null
}

// Function to check if Bluetooth is enabled
fun isBluetoothEnabled(context: Context): Boolean {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val bluetoothAdapter = bluetoothManager.adapter
    // A missing adapter counts as disabled.
    return bluetoothAdapter?.isEnabled ?: false
}

fun LocalProperties.listPairedDevices(context: Context): Boolean {
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    val pairedDevices: Set<BluetoothDevice>? = bluetoothAdapter?.bondedDevices

    // If there is no adapter or no bonded set, the loop is skipped and the result is false.
    pairedDevices?.forEach { device ->
        val deviceName = device.name
        val deviceAddress = device.address // MAC address

        // Check if device is connected
        val isConnected = isBluetoothDeviceConnected(device)
        if(isConnected){
            bluetooth = true
            // This non-local return leaves listPairedDevices itself, so no later device is
            // checked.
            return true
        }else{
            Log.i("Bluetooth Device", "Name: $deviceName, Address: $deviceAddress, Connected: $isConnected")
        }
    }
    Log.e("Bluetooth Checking","Bluetooth belum tersambung")
    bluetooth = false
    return false;
}

private fun isBluetoothDeviceConnected(device: BluetoothDevice): Boolean {
    return try {
        // isConnected is looked up at run time, so a missing method or a non-Boolean result lands
        // in the catch and counts as not connected.
        val method = device.javaClass.getMethod("isConnected")
        method.invoke(device) as Boolean
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("Bluetooth Checking",e.message.toString())
        false // If something fails, just assume not connected
    }
}
