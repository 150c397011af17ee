/*
 * Declares mutable, nullable email and Token properties that implementations must hold.
 */
package ai.dorrorix.api

interface WebRepository {
    var email: String?
    var token: Token?
}
