package com.aldalio.core.ui

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckOrder
import com.aldalio.core.tools.ViewData
import com.aldalio.core.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestingActivity : BaseActivity() {

    private lateinit var binding: ActivityTestingBinding
    var listtt: MutableList<ViewData> = mutableListOf()
    private var viewList: MutableList<ViewData> = mutableListOf()
    var listRest: MutableList<ViewData> = mutableListOf()
    internal var isOnCheck = false
    private lateinit var viewData: ViewData

    // Reads the saved check order, picks the next item and starts checking it
    // on the main thread, or finishes once nothing is left.
    private fun check() {

        Log.i("TAGG", "check: $listtt")
        Log.i("TAGG", "list restore $listRest")
        val gsonType = object : TypeToken<ArrayList<CheckOrder>>() {}.type
        val checkList = Gson().fromJson<Any>(pref.initList, gsonType) as ArrayList<CheckOrder>

        // With no restored list the next item comes from viewList; otherwise from the remaining
        // listtt.
        if (pref.restoreList.isNullOrEmpty()) {
            listtt.indices.sorted().forEach { _ ->
                viewData = viewList.first()
            }
        } else {
            listtt.indices.sorted().forEach { _ ->
                viewData = listtt.first()
            }
        }
        setButtonState(true)
        CoroutineScope(Dispatchers.Main).launch {
            if (pref.isCheckFinished) {
                finishAction()
            } else {
                isOnCheck = true
                // Equal sizes mean no item has been checked yet, so the first item starts at once
                // without the one-second delay.
                if (checkList.size == listtt.size) {
                    startChecking2(listtt.first())
                } else if (listtt.isEmpty()) {
                    pref.isCheckFinished = true
                    delay(1_000)
                    check()
                } else {
                    delay(1_000)
                    startChecking2(viewData)
                }
            }
        }
    }

    /**
     * The parameter shadows the isOnCheck field; only the button changes here, never the field.
     */
    private fun setButtonState(isOnCheck: Boolean) {
        if (isOnCheck) {
            binding.btAction.text = getString(Constants.ON_CHECKING)
            binding.btAction.isEnabled = false
        } else {
            binding.btAction.isEnabled = true
            binding.btAction.text = getString(Constants.NEXT)
        }
    }
}
