/*
 * Gson type token that keeps the List<CheckOrder> element type through erasure.
 */
package com.aldalio.core.ui

import com.google.gson.reflect.TypeToken
import com.aldalio.core.tools.CheckOrder

class CheckOrderListToken : TypeToken<List<CheckOrder>>()
