/*
 * Event type with no fields, so an instance carries only its type.
 */
package com.velrevex.common.bean.event

import androidx.annotation.Keep

@Keep
class NextPlay
