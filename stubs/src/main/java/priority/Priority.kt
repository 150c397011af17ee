// Stand-in for the Play services data-transport event priority ML Kit's telemetry uses.
package priority

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
