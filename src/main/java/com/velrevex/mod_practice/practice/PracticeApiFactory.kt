/*
 * Returns a new repository on each call; lazy callers keep the first one.
 */
package com.velrevex.mod_practice.practice

import app.practice.api.PracticeRepository

/** PracticeRepository factory */
internal object PracticeApiFactory : () -> PracticeRepository {
    override fun invoke(): PracticeRepository = PracticeRepository()
}
