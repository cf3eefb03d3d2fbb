/*
 * Package-private set of touch phases, with outside and touch_null as extra values.
 */
package com.elrivo.map;

enum TouchAction {
    down,
    move,
    up,
    outside,
    touch_null
}
