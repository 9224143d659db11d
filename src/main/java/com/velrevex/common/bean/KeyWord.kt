/*
 * Wraps a replaceable reference to a list of keyword strings.
 */
package com.velrevex.common.bean

data class KeyWord(var key: List<String>)
