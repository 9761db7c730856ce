/*
 * Gives Gson a type token for a nullable list of nullable ViewData.
 */
package com.aldalio.core.ui

import com.google.gson.reflect.TypeToken
import com.aldalio.core.tools.ViewData

class RestoreViewDataType : TypeToken<List<ViewData?>?>()
