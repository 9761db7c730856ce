/*
 * Defines a Gson type token so a JSON array can be deserialized into List<CheckResult>.
 */
package com.aldalio.core.ui

import com.google.gson.reflect.TypeToken
import com.aldalio.core.tools.CheckResult

class CheckResultListType : TypeToken<List<CheckResult>>()
