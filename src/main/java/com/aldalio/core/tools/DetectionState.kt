/*
 * Has two values, STABLE or MOVING, that say whether a detection is steady.
 */
package com.aldalio.core.tools

enum class DetectionState {
    STABLE,
    MOVING
}
