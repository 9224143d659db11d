/*
 * Marker provider declaring no members beyond those of BaseIProvider.
 */
package com.velrevex.common.arouter.service

interface PeasunService : BaseIProvider
