// Stand-in for Beagle's logger.
package logging

object DefaultLogger
