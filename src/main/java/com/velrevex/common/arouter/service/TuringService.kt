/*
 * ASR provider that only inherits recognize from AsrService and adds nothing.
 */
package com.velrevex.common.arouter.service

interface TuringService : AsrService
