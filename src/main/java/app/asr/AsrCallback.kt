/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package app.asr

interface AsrCallback
