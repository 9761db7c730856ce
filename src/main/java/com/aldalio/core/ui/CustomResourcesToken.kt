/*
 * Gson type token that describes CustomResources for reflective deserialization.
 */
package com.aldalio.core.ui

import com.google.gson.reflect.TypeToken

class CustomResourcesToken : TypeToken<CustomResources>()
