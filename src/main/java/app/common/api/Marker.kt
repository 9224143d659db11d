/*
 * Declares an empty interface with no members to implement.
 */
package app.common.api

interface Marker
