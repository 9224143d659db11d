/*
 * Marker provider with no methods beyond those of BaseIProvider.
 */
package com.velrevex.common.arouter.service

interface CustomLocalResService : BaseIProvider
