/*
 * Gson type token for List<CheckOrder>, the same shape as CheckOrderListToken.
 */
package com.aldalio.core.ui

import com.google.gson.reflect.TypeToken
import com.aldalio.core.tools.CheckOrder

class InitCheckOrderListToken : TypeToken<List<CheckOrder>>()
